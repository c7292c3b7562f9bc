/*
 * Fills the four PostRegistrationActivity view fields from its layout through ButterKnife and
 * clears them again in unbind. bind looks up each id in source, fails with the quoted field name
 * when a view is missing, and casts each view to its field's type.
 */
package mamba.com.mamba;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PostRegistrationActivity$$ViewBinder<T extends mamba.com.mamba.PostRegistrationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel'");
    target.bt_cancel = finder.castView(view, R.id.bt_cancel, "field 'bt_cancel'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login'");
    target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.bt_cancel = null;
    target.bt_login = null;
    target.tv_customer_name = null;
    target.tv_bank_name = null;
  }
}

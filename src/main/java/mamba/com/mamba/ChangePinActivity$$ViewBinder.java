/*
 * Wires ChangePinActivity's annotated view fields to the views in its inflated layout, and clears
 * them again later. ButterKnife.bind on the activity drives bind. It looks up each id in source
 * and casts the view to the field's declared type. unbind sets the same eight fields to null. Each
 * id, field and description here must stay in step with the @Bind annotations and the layout,
 * because every lookup is checked on its own.
 */
package mamba.com.mamba;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChangePinActivity$$ViewBinder<T extends ChangePinActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // every view listed here must exist in activity_change_pin.
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.ed_old_pin, "field 'edOldPin'");
    target.edOldPin = finder.castView(view, R.id.ed_old_pin, "field 'edOldPin'");
    view = finder.findRequiredView(source, R.id.ed_new_pin, "field 'edNewPin'");
    target.edNewPin = finder.castView(view, R.id.ed_new_pin, "field 'edNewPin'");
    view = finder.findRequiredView(source, R.id.ed_confirm_pin, "field 'edConfirmPin'");
    target.edConfirmPin = finder.castView(view, R.id.ed_confirm_pin, "field 'edConfirmPin'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  /**
   * Drops the activity's references to its views, so any of these fields read afterwards gives
   * null.
   */
  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.edOldPin = null;
    target.edNewPin = null;
    target.edConfirmPin = null;
    target.btCancel = null;
    target.btLogin = null;
    target.pbLoading = null;
    target.ivBankLogo = null;
  }
}

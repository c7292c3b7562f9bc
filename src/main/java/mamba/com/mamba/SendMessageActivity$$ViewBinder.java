/*
 * Binds the seven views of SendMessageActivity by ID. bind looks each view up in source through
 * the Finder, casts it to its field's type and assigns it to the target; unbind sets every field
 * back to null.
 */
package mamba.com.mamba;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SendMessageActivity$$ViewBinder<T extends SendMessageActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the layout lacks the ID, and the quoted field text
    // is used in that error's message.
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.ed_subject, "field 'edSubject'");
    target.edSubject = finder.castView(view, R.id.ed_subject, "field 'edSubject'");
    view = finder.findRequiredView(source, R.id.ed_message, "field 'edMessage'");
    target.edMessage = finder.castView(view, R.id.ed_message, "field 'edMessage'");
    view = finder.findRequiredView(source, R.id.bt_discard, "field 'btDiscard'");
    target.btDiscard = finder.castView(view, R.id.bt_discard, "field 'btDiscard'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.ivBankLogo = null;
    target.edSubject = null;
    target.edMessage = null;
    target.btDiscard = null;
    target.btLogin = null;
    target.pbLoading = null;
  }
}

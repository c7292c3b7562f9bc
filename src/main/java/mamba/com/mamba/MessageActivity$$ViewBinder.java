/*
 * Binds MessageActivity's seven view fields to views found by resource ID, and nulls them again on
 * unbind. Several field names differ from their IDs: for example, tv_bank_name feeds tvBankName
 * and pb_loading feeds pbLoading. The description string in each lookup always names the field.
 */
package mamba.com.mamba;

import android.view.View;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class MessageActivity$$ViewBinder<T extends mamba.com.mamba.MessageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.btInbox, "field 'btInbox'");
    target.btInbox = finder.castView(view, R.id.btInbox, "field 'btInbox'");
    view = finder.findRequiredView(source, R.id.btOutbox, "field 'btOutbox'");
    target.btOutbox = finder.castView(view, R.id.btOutbox, "field 'btOutbox'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    // recyclerview_message is bound to rv, the list Inbox() shows, and recyclerview_outbox_message
    // to rvoutbox, the list Outbox() shows.
    view = finder.findRequiredView(source, R.id.recyclerview_message, "field 'rv'");
    target.rv = finder.castView(view, R.id.recyclerview_message, "field 'rv'");
    view = finder.findRequiredView(source, R.id.recyclerview_outbox_message, "field 'rvoutbox'");
    target.rvoutbox = finder.castView(view, R.id.recyclerview_outbox_message, "field 'rvoutbox'");
  }

  /**
   * Clears all seven fields that bind() assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.btInbox = null;
    target.btOutbox = null;
    target.pbLoading = null;
    target.ivBankLogo = null;
    target.rv = null;
    target.rvoutbox = null;
  }
}

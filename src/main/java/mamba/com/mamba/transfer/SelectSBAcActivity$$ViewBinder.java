/*
 * Connects the views of a SelectSBAcActivity layout to the activity's fields and releases them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * type. unbind sets the same seven fields back to null, so any of them read after unbind is null.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife;

import mamba.com.mamba.R;

public class SelectSBAcActivity$$ViewBinder<T extends mamba.com.mamba.transfer.SelectSBAcActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id absent from source stops binding with an error
   * that quotes the field description given here. Fields bound before that point keep their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.ed_sb_ac_no, "field 'edSbAcNo'");
    target.edSbAcNo = finder.castView(view, R.id.ed_sb_ac_no, "field 'edSbAcNo'");
    view = finder.findRequiredView(source, R.id.ed_balance, "field 'edBalance'");
    target.edBalance = finder.castView(view, R.id.ed_balance, "field 'edBalance'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel'");
    target.bt_cancel = finder.castView(view, R.id.bt_cancel, "field 'bt_cancel'");
    view = finder.findRequiredView(source, R.id.bt_continue, "field 'bt_continue'");
    target.bt_continue = finder.castView(view, R.id.bt_continue, "field 'bt_continue'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.edSbAcNo = null;
    target.edBalance = null;
    target.bt_cancel = null;
    target.bt_continue = null;
    target.pbLoading = null;
    target.ivBankLogo = null;
  }
}

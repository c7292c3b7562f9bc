/*
 * Connects the twelve view fields of MobileRechargeActivity to widgets in its layout and lets them
 * go again. bind looks up each id in source through the Finder as a required view, so an id absent
 * from the layout raises an error that quotes the field name. It then casts the view to the
 * field's declared type. unbind nulls the same twelve fields, so bind must run again before the
 * activity touches any of them.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import mamba.com.mamba.R;

public class MobileRechargeActivity$$ViewBinder<T extends MobileRechargeActivity> implements ViewBinder<T> {
  /**
   * source is the root the Finder searches. The one local view is reused for every lookup, and
   * castView is where a widget of the wrong class for its field is caught, before the activity
   * ever uses it.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_ac_no, "field 'tvAcNo'");
    target.tvAcNo = finder.castView(view, R.id.tv_ac_no, "field 'tvAcNo'");
    view = finder.findRequiredView(source, R.id.ed_mobile_no, "field 'edMobileNo'");
    target.edMobileNo = finder.castView(view, R.id.ed_mobile_no, "field 'edMobileNo'");
    view = finder.findRequiredView(source, R.id.tv_mobile_no, "field 'tvMobileNo'");
    target.tvMobileNo = finder.castView(view, R.id.tv_mobile_no, "field 'tvMobileNo'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.ed_amount, "field 'edAmount'");
    target.edAmount = finder.castView(view, R.id.ed_amount, "field 'edAmount'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel'");
    target.bt_cancel = finder.castView(view, R.id.bt_cancel, "field 'bt_cancel'");
    view = finder.findRequiredView(source, R.id.bt_recharge, "field 'bt_recharge'");
    target.bt_recharge = finder.castView(view, R.id.bt_recharge, "field 'bt_recharge'");
    view = finder.findRequiredView(source, R.id.ed_operator, "field 'edOperator'");
    target.edOperator = finder.castView(view, R.id.ed_operator, "field 'edOperator'");
    view = finder.findRequiredView(source, R.id.ed_nick_name, "field 'edNickName'");
    target.edNickName = finder.castView(view, R.id.ed_nick_name, "field 'edNickName'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  /**
   * Only clears the references the activity holds; the views themselves and the layout are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.tvAcNo = null;
    target.edMobileNo = null;
    target.tvMobileNo = null;
    target.tvOperator = null;
    target.edAmount = null;
    target.bt_cancel = null;
    target.bt_recharge = null;
    target.edOperator = null;
    target.edNickName = null;
    target.pbLoading = null;
    target.ivBankLogo = null;
  }
}

/*
 * Binds the views that MobileBillActivity's annotated fields need from a source by resource id,
 * and clears those fields again on unbind. For each id, findRequiredView fetches the view and
 * castView converts it to the field's type. The quoted name appears only in the error raised when
 * a view is missing or cannot be cast. Binding depends on the activity's layout already being set.
 * After unbind, the eleven fields are null and must not be used.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import mamba.com.mamba.R;

public class MobileBillActivity$$ViewBinder<T extends MobileBillActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the order written here, which is not the activity's declaration order. A
   * missing id stops binding at that field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'bt_pay'");
    target.bt_pay = finder.castView(view, R.id.bt_pay, "field 'bt_pay'");
    view = finder.findRequiredView(source, R.id.ed_operator, "field 'edOperator'");
    target.edOperator = finder.castView(view, R.id.ed_operator, "field 'edOperator'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  /**
   * Nulls exactly the fields that bind assigns, so the activity no longer refers to its views.
   */
  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.tvAcNo = null;
    target.edMobileNo = null;
    target.tvMobileNo = null;
    target.tvOperator = null;
    target.edAmount = null;
    target.bt_cancel = null;
    target.bt_pay = null;
    target.edOperator = null;
    target.pbLoading = null;
    target.ivBankLogo = null;
  }
}

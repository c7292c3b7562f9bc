/*
 * Binds each view that KSEBBillActivity's annotated fields need, looking each one up by resource
 * id in the given source, and releases them again. bind calls findRequiredView to look up each id,
 * then castView to convert the result to the field's declared type. The quoted field name is only
 * the label used in the error raised when a view is missing or has the wrong type. bind must run
 * after the layout holding these ids has been set. unbind leaves every field it covers null, so
 * the activity must not touch those fields afterwards.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import mamba.com.mamba.R;

public class KSEBBillActivity$$ViewBinder<T extends KSEBBillActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run one field at a time in the order written here. If an id is absent, the call fails
   * at that point and the fields after it stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_ac_no, "field 'tvAcNo'");
    target.tvAcNo = finder.castView(view, R.id.tv_ac_no, "field 'tvAcNo'");
    view = finder.findRequiredView(source, R.id.ed_section, "field 'edSection'");
    target.edSection = finder.castView(view, R.id.ed_section, "field 'edSection'");
    view = finder.findRequiredView(source, R.id.ed_consumer_no, "field 'edConsumerNo'");
    target.edConsumerNo = finder.castView(view, R.id.ed_consumer_no, "field 'edConsumerNo'");
    view = finder.findRequiredView(source, R.id.ed_bill_no, "field 'edBillNo'");
    target.edBillNo = finder.castView(view, R.id.ed_bill_no, "field 'edBillNo'");
    view = finder.findRequiredView(source, R.id.ed_bill_amount, "field 'edBillAmount'");
    target.edBillAmount = finder.castView(view, R.id.ed_bill_amount, "field 'edBillAmount'");
    view = finder.findRequiredView(source, R.id.ed_due_date, "field 'edDueDate'");
    target.edDueDate = finder.castView(view, R.id.ed_due_date, "field 'edDueDate'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  /**
   * Clears the same eleven fields that bind sets, dropping the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.tvAcNo = null;
    target.edSection = null;
    target.edConsumerNo = null;
    target.edBillNo = null;
    target.edBillAmount = null;
    target.edDueDate = null;
    target.btCancel = null;
    target.btPay = null;
    target.pbLoading = null;
    target.ivBankLogo = null;
  }
}

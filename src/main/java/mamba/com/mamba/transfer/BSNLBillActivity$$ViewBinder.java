/*
 * Wires the ten widget fields of a BSNLBillActivity to the views in its layout, and clears them
 * again. bind looks up each id in source and casts the view to the field's widget type. unbind
 * sets the same ten fields back to null, so the two lists must change together whenever the
 * activity gains or loses a bound field.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import mamba.com.mamba.R;

public class BSNLBillActivity$$ViewBinder<T extends BSNLBillActivity> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error that quotes the field name when the id is
    // absent from source, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    // castView converts the view to the declared type of tvBankName, so a layout view of another
    // class fails here rather than later when the field is used.
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_ac_no, "field 'tvAcNo'");
    target.tvAcNo = finder.castView(view, R.id.tv_ac_no, "field 'tvAcNo'");
    view = finder.findRequiredView(source, R.id.ed_phone_no, "field 'edPhoneNo'");
    target.edPhoneNo = finder.castView(view, R.id.ed_phone_no, "field 'edPhoneNo'");
    view = finder.findRequiredView(source, R.id.ed_std_code, "field 'edSTDCode'");
    target.edSTDCode = finder.castView(view, R.id.ed_std_code, "field 'edSTDCode'");
    view = finder.findRequiredView(source, R.id.ed_bsnl_ac_no, "field 'edBSNLAcNo'");
    target.edBSNLAcNo = finder.castView(view, R.id.ed_bsnl_ac_no, "field 'edBSNLAcNo'");
    view = finder.findRequiredView(source, R.id.ed_bill_amount, "field 'edBillAmount'");
    target.edBillAmount = finder.castView(view, R.id.ed_bill_amount, "field 'edBillAmount'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  @Override public void unbind(T target) {
    // Dropping the references lets the views be released once the activity is unbound; any code
    // that reads these fields afterwards gets null.
    target.tvBankName = null;
    target.tvAcNo = null;
    target.edPhoneNo = null;
    target.edSTDCode = null;
    target.edBSNLAcNo = null;
    target.edBillAmount = null;
    target.btCancel = null;
    target.btPay = null;
    target.pbLoading = null;
    target.ivBankLogo = null;
  }
}

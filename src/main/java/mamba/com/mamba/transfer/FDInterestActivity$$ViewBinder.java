/*
 * Wires nine widget fields of an FDInterestActivity to views in its layout, and unbind clears the
 * same nine. Each field is looked up by id in source and cast to its declared widget type. The
 * quoted field name appears in the error raised when the id is missing or the view has another
 * type.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import mamba.com.mamba.R;

public class FDInterestActivity$$ViewBinder<T extends FDInterestActivity> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_ac_no, "field 'tvAcNo'");
    target.tvAcNo = finder.castView(view, R.id.tv_ac_no, "field 'tvAcNo'");
    view = finder.findRequiredView(source, R.id.tv_interest_total, "field 'tvInterestTotal'");
    target.tvInterestTotal = finder.castView(view, R.id.tv_interest_total, "field 'tvInterestTotal'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    // FDInterestActivity sets its layout manager on recyclerview in onCreate, so this binding must
    // run before that call.
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.cbFdInterest, "field 'cbFdInterest'");
    target.cbFdInterest = finder.castView(view, R.id.cbFdInterest, "field 'cbFdInterest'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel'");
    target.bt_cancel = finder.castView(view, R.id.bt_cancel, "field 'bt_cancel'");
    view = finder.findRequiredView(source, R.id.bt_transfer, "field 'bt_transfer'");
    target.bt_transfer = finder.castView(view, R.id.bt_transfer, "field 'bt_transfer'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  @Override public void unbind(T target) {
    // Nulling each bound field releases the views after unbinding; this list must match the fields
    // bound above.
    target.tvBankName = null;
    target.tvAcNo = null;
    target.tvInterestTotal = null;
    target.recyclerview = null;
    target.pbLoading = null;
    target.cbFdInterest = null;
    target.bt_cancel = null;
    target.bt_transfer = null;
    target.ivBankLogo = null;
  }
}

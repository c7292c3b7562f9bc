/*
 * Attaches the thirteen SBtoSBActivity view fields to views found by id in the given source, and
 * clears them on unbind. findRequiredView fails at once if the layout lacks an id, and castView
 * gives the view the field's declared type, such as RadioButton or EditText. Some ids do not match
 * the field names: radioOwn goes to radio_Own and radioOther to radio_Other. The same mapping must
 * therefore be kept wherever either side changes. The quoted strings only name the field in error
 * messages.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import mamba.com.mamba.R;

public class SBtoSBActivity$$ViewBinder<T extends mamba.com.mamba.transfer.SBtoSBActivity > implements ViewBinder<T> {
  /**
   * Both destination inputs and their labels are bound whether or not they are visible, so
   * TransferTypeChange can switch between them later.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_ac_no, "field 'tvAcNo'");
    target.tvAcNo = finder.castView(view, R.id.tv_ac_no, "field 'tvAcNo'");
    // The two radio buttons choose which destination field Transfer reads.
    view = finder.findRequiredView(source, R.id.radioOwn, "field 'radio_Own'");
    target.radio_Own = finder.castView(view, R.id.radioOwn, "field 'radio_Own'");
    view = finder.findRequiredView(source, R.id.radioOther, "field 'radio_Other'");
    target.radio_Other = finder.castView(view, R.id.radioOther, "field 'radio_Other'");
    view = finder.findRequiredView(source, R.id.ed_to_ac_no_own, "field 'edToAcNoOwn'");
    target.edToAcNoOwn = finder.castView(view, R.id.ed_to_ac_no_own, "field 'edToAcNoOwn'");
    view = finder.findRequiredView(source, R.id.ed_to_ac_no_other, "field 'edToAcNoOther'");
    target.edToAcNoOther = finder.castView(view, R.id.ed_to_ac_no_other, "field 'edToAcNoOther'");
    view = finder.findRequiredView(source, R.id.tv_to_ac_no_own, "field 'tvToAcNoOwn'");
    target.tvToAcNoOwn = finder.castView(view, R.id.tv_to_ac_no_own, "field 'tvToAcNoOwn'");
    view = finder.findRequiredView(source, R.id.tv_to_ac_no_other, "field 'tvToAcNoOther'");
    target.tvToAcNoOther = finder.castView(view, R.id.tv_to_ac_no_other, "field 'tvToAcNoOther'");
    view = finder.findRequiredView(source, R.id.ed_amount, "field 'edAmount'");
    target.edAmount = finder.castView(view, R.id.ed_amount, "field 'edAmount'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel'");
    target.bt_cancel = finder.castView(view, R.id.bt_cancel, "field 'bt_cancel'");
    view = finder.findRequiredView(source, R.id.bt_transfer, "field 'bt_transfer'");
    target.bt_transfer = finder.castView(view, R.id.bt_transfer, "field 'bt_transfer'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  /**
   * Nulls each field set in bind, so the activity holds no view references after unbinding. A
   * field added to bind must be cleared here too.
   */
  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.tvAcNo = null;
    target.radio_Own = null;
    target.radio_Other = null;
    target.edToAcNoOwn = null;
    target.edToAcNoOther = null;
    target.tvToAcNoOwn = null;
    target.tvToAcNoOther = null;
    target.edAmount = null;
    target.bt_cancel = null;
    target.bt_transfer = null;
    target.pbLoading = null;
    target.ivBankLogo = null;
  }
}

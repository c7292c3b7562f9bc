/*
 * Connects RTGSActivity's ten view fields to its layout: the title and account text, the IFSC,
 * beneficiary and amount inputs, the two buttons, the progress bar and the logo. bind requires
 * each id in source, so a missing one raises an error naming the field, and casts each view to its
 * field type. unbind nulls the same ten fields.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import mamba.com.mamba.R;

public class RTGSActivity$$ViewBinder<T extends RTGSActivity> implements ViewBinder<T> {
  /**
   * Field names differ from the ids in places, e.g. R.id.ed_name fills edBName and
   * R.id.ed_ifsc_code fills edIFSC. A rename must therefore change both the id and the quoted
   * text.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_ac_no, "field 'tvAcNo'");
    target.tvAcNo = finder.castView(view, R.id.tv_ac_no, "field 'tvAcNo'");
    view = finder.findRequiredView(source, R.id.ed_ifsc_code, "field 'edIFSC'");
    target.edIFSC = finder.castView(view, R.id.ed_ifsc_code, "field 'edIFSC'");
    view = finder.findRequiredView(source, R.id.ed_ben_ac_no, "field 'edBenAcNo'");
    target.edBenAcNo = finder.castView(view, R.id.ed_ben_ac_no, "field 'edBenAcNo'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edBName'");
    target.edBName = finder.castView(view, R.id.ed_name, "field 'edBName'");
    view = finder.findRequiredView(source, R.id.ed_amount, "field 'edAmount'");
    target.edAmount = finder.castView(view, R.id.ed_amount, "field 'edAmount'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  /**
   * After this runs, the activity must not use these fields until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.tvAcNo = null;
    target.edIFSC = null;
    target.edBenAcNo = null;
    target.edBName = null;
    target.edAmount = null;
    target.btCancel = null;
    target.btSubmit = null;
    target.pbLoading = null;
    target.ivBankLogo = null;
  }
}

/*
 * Pay button of the bill confirmation dialog: sets paymentInProgress and shows the spinner. It
 * posts the section, consumer, bill number, amount and due date, together with accountNo and the
 * stored Lsno and CustomerID, to the CBSURL server. KSEBPayCallback receives the reply along with
 * the same customerId, which it needs to derive the next Lsno.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.utils.UtilsPref;

final class KSEBPayClickListener implements View.OnClickListener {
    final KSEBBillActivity activity;
    private String sectionName;
    private String consumerNo;
    private String billNo;
    private String billAmount;
    private String dueDate;
    private Dialog dialog;

    KSEBPayClickListener(KSEBBillActivity activity, String sectionName, String consumerNo,
                         String billNo, String billAmount, String dueDate, Dialog dialog){
        this.activity = activity;
        this.sectionName = sectionName;
        this.consumerNo = consumerNo;
        this.billNo = billNo;
        this.billAmount = billAmount;
        this.dueDate = dueDate;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        activity.paymentInProgress = true;
        activity.pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "KSEBBillPay");
        params.put("AcNo", activity.accountNo);
        params.put("SectionName", sectionName);
        params.put("ConsumerNo", consumerNo);
        params.put("BillNo", billNo);
        params.put("BillAmount", billAmount);
        params.put("DueDate", dueDate);
        // The current Lsno is read at click time, so it must already hold the value stored by the
        // previous reply.
        params.put("LoginSeqNo", activity.prefs.getData(UtilsPref.Lsno));
        String customerId = activity.prefs.getData(UtilsPref.CustomerID);
        params.put("CustomerID", customerId);
        ChangePinHandler.post(activity.prefs.getData(UtilsPref.CBSURL), params, new KSEBPayCallback(this, customerId));
        // The dialog is cancelled after the post call, while the spinner stays up until
        // KSEBPayCallback hides it.
        dialog.cancel();
    }
}

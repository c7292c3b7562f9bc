/*
 * Pay button of the confirmation dialog: marks a request pending, shows the spinner, and posts the
 * bill details with the account and the stored Lsno and CustomerID to the CBSURL server. It then
 * closes the dialog. The reply goes to BSNLPayCallback, which is given the same customerId so it
 * can derive the next Lsno.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.utils.UtilsPref;

final class BSNLPayClickListener implements View.OnClickListener {
    final BSNLBillActivity activity;
    private String phoneNo;
    private String stdCode;
    private String bsnlAcNo;
    private String billAmount;
    private Dialog dialog;

    BSNLPayClickListener(BSNLBillActivity activity, String phoneNo, String stdCode,
                         String bsnlAcNo, String billAmount, Dialog dialog){
        this.activity = activity;
        this.phoneNo = phoneNo;
        this.stdCode = stdCode;
        this.bsnlAcNo = bsnlAcNo;
        this.billAmount = billAmount;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        // Set before posting; BSNLPayCallback and BSNLCancelListener are the places that clear it
        // again.
        activity.requestPending = true;
        activity.pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "BSNLBillPay");
        params.put("AcNo", activity.acNo);
        params.put("PhoneNo", phoneNo);
        params.put("STDCode", stdCode);
        params.put("BSNLAcNo", bsnlAcNo);
        params.put("BillAmount", billAmount);
        params.put("LoginSeqNo", activity.prefs.getData(UtilsPref.Lsno));
        String customerId = activity.prefs.getData(UtilsPref.CustomerID);
        params.put("CustomerID", customerId);
        ChangePinHandler.post(activity.prefs.getData(UtilsPref.CBSURL), params, new BSNLPayCallback(this,customerId));

        // The dialog closes once the request is handed off, and the reply is handled by
        // BSNLPayCallback.
        dialog.cancel();
    }
}

/*
 * Confirm button of the transfer dialog: sets transferInProgress, shows the spinner, and posts
 * fromAcNo, toAcNo and amount with the stored Lsno and CustomerID to the CBSURL server.
 * SBtoSBTransferCallback receives the reply along with this listener, for access to the activity,
 * and customerId, for deriving the next Lsno.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.utils.UtilsPref;

final class SBtoSBConfirmListener implements View.OnClickListener {

    final SBtoSBActivity activity;
    private String toAcNo;
    private String amount;
    private Dialog dialog;

    SBtoSBConfirmListener(SBtoSBActivity activity, String toAcNo, String amount, Dialog dialog) {
        this.activity = activity;
        this.toAcNo = toAcNo;
        this.amount = amount;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.transferInProgress = true;
        activity.pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "SBtoSBTransfer");
        params.put("FromAcNo", activity.fromAcNo);
        params.put("ToAcNo", toAcNo);
        params.put("Amount", amount);
        params.put("LoginSeqNo", activity.prefs.getData(UtilsPref.Lsno));
        String customerId = activity.prefs.getData(UtilsPref.CustomerID);
        params.put("CustomerID", customerId);
        ChangePinHandler.post(activity.prefs.getData(UtilsPref.CBSURL), params, new SBtoSBTransferCallback(this, customerId));
        // Cancelled after the post call, so the dialog closes while the spinner stays up until the
        // callback runs.
        dialog.cancel();
    }
}

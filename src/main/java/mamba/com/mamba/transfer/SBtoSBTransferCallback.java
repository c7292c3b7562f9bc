/*
 * Settles the transfer posted by SBtoSBConfirmListener. Failure only hides the spinner and clears
 * transferInProgress. Success shows the first record's Message as a toast, stores the next Lsno,
 * and finishes SBtoSBActivity when RC is 0.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class SBtoSBTransferCallback implements ResponseCallback {
    private SBtoSBConfirmListener parent;
    private String customerId;

    SBtoSBTransferCallback(SBtoSBConfirmListener parent, String customerId){
        this.parent = parent;
        this.customerId = customerId;
    }

    @Override
    public final void onResponse(String result, boolean success){
        parent.activity.pbLoading.setVisibility(View.GONE);
        if (!success) {
            parent.activity.transferInProgress = false;
        } else {
            Type type = new SBtoSBTransactionType(this).getType();
            List<DetailTransaction> transactionList = new Gson().fromJson(result, type);
            UtilsPref.toToast(parent.activity.getApplicationContext(), transactionList.get(0).Message);
            String seqNo = transactionList.get(0).LogSeqNo;
            // next login sequence number is derived from the customer id and the returned sequence
            String key = customerId.substring(customerId.length() - 5) + seqNo + customerId.substring(0, 5);
            // Example: customerId 12345678 and LogSeqNo 21 give key 456782112345; its hash is the
            // LoginSeqNo sent with the next request.
            parent.activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(key));

            parent.activity.transferInProgress = false;
            // Any other RC leaves the screen open with the entered details, so the user can
            // correct them and retry.
            if (transactionList.get(0).RC == 0)
                parent.activity.finish();
        }
    }
}

/*
 * Settles the bill payment posted by KSEBPayClickListener. Every reply hides the spinner and
 * clears paymentInProgress. Success also shows the first record's Message as a toast, stores the
 * next Lsno, and closes the activity when RC is 0.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class KSEBPayCallback implements ResponseCallback {
    private KSEBPayClickListener parent;
    private String seqBase;

    KSEBPayCallback(KSEBPayClickListener parent, String seqBase){
        this.parent = parent;
        this.seqBase = seqBase;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        parent.activity.pbLoading.setVisibility(View.GONE);
        if (!success) {
            parent.activity.paymentInProgress = false;
        } else {
            Type type = new KSEBPayTransactionType(this).getType();
            List<DetailTransaction> transactionList = new Gson().fromJson(result, type);
            UtilsPref.toToast(parent.activity.getApplicationContext(), transactionList.get(0).Message);
            // next login sequence number is derived from the customer id and the returned sequence
            String key = seqBase.substring(seqBase.length() - 5) + transactionList.get(0).LogSeqNo + seqBase.substring(0, 5);
            // seqBase is the customerId passed in by KSEBPayClickListener; for example, 12345678
            // with LogSeqNo 3 gives key 45678312345, which is hashed into Lsno.
            parent.activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(key));
            parent.activity.paymentInProgress = false;
            // Other RC values leave the form filled in so the user can read the message and retry.
            if (transactionList.get(0).RC == 0)
                parent.activity.finish();
        }
    }
}

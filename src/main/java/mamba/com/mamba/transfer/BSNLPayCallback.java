/*
 * Receives the server reply to the payment posted by BSNLPayClickListener and settles the activity
 * state. Every path hides the spinner and clears requestPending. A "TimeOut" result shows a dialog
 * whose OK button closes the activity through BSNLTimeoutOkListener; other failures only show a
 * toast. On success the first record of the reply is shown as a toast, its LogSeqNo is turned into
 * the next stored Lsno, and an RC of 0 closes the screen.
 */
package mamba.com.mamba.transfer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class BSNLPayCallback implements ResponseCallback {

    final BSNLPayClickListener parent;
    private String customerId;

    BSNLPayCallback(BSNLPayClickListener parent, String customerId){
        this.parent = parent;
        this.customerId = customerId;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        parent.activity.pbLoading.setVisibility(View.GONE);
        if (!success) {
            parent.activity.requestPending = false;
            if (result == "TimeOut") {

                AlertDialog alertDialog = new AlertDialog.Builder(parent.activity).create();
                alertDialog.setTitle("Payment Status");
                alertDialog.setMessage("As the Operator Server is busy, Payment process may take some time. Please check the payment status in your Message InBox after some time.");
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                        new BSNLTimeoutOkListener(this));
                alertDialog.show();

                // Called after the dialog is shown, because a timeout brings back no LogSeqNo to
                // derive the next Lsno from.
                UtilsPref.LogSeqRegenerate(parent.activity.getApplicationContext());
            } else {
                UtilsPref.toToast(parent.activity.getApplicationContext(), result);
            }
        } else {
            Type type = new BSNLPayTransactionType(this).getType();
            List<DetailTransaction> transactionList = new Gson().fromJson(result, type);
            UtilsPref.toToast(parent.activity.getApplicationContext(), transactionList.get(0).Message);
            // next login sequence number is derived from the customer id and the returned sequence
            String key = customerId.substring(customerId.length() - 5) + transactionList.get(0).LogSeqNo + customerId.substring(0, 5);
            // Example: customerId ABCDEFGH and LogSeqNo 42 give key DEFGH42ABCDE, whose hash the
            // next request sends as LoginSeqNo; a customerId shorter than five characters makes
            // substring throw.
            parent.activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(key));
            parent.activity.requestPending = false;

            // Any RC other than 0 keeps the screen open so the user can read the message and try
            // again.
            if (transactionList.get(0).RC == 0)
                parent.activity.finish();
        }
    }
}

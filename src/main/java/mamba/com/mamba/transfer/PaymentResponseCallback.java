package mamba.com.mamba.transfer;

import android.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

/**
 * Handles the server response to a bill payment.
 */
final class PaymentResponseCallback implements ResponseCallback {

    /**
     * Listener that started the payment request.
     */
    final BillPayClickListener owner;

    /**
     * Value whose ends wrap the new log sequence number before it is hashed.
     */
    private String seq;

    /**
     * Creates the callback.
     *
     * @param own listener that started the request.
     * @param code value used to build the stored log sequence number.
     */
    PaymentResponseCallback(final BillPayClickListener own,
                            final String code) {
        owner = own;
        seq = code;
    }

    @Override
    public final void onResponse(final String response, final boolean status) {
        // Hidden before either branch, so the spinner never stays up after a reply.
        owner.activity.pbLoading.setVisibility(View.GONE);
        if (!status) {
            // Cleared on any failure so the user can start another payment.
            owner.activity.paymentInProgress = false;
            if (response == "TimeOut") {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.activity);
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Payment Status");
                alertDialog.setMessage("As the Operator Server is busy, "
                        + "Payment process may take some time. "
                        + "Please check the payment status in your Message InBox "
                        + "after some time.");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogDismissListener(this));
                alertDialog.show();
                // On timeout the log sequence number is regenerated locally instead of being taken
                // from a reply.
                UtilsPref.LogSeqRegenerate(owner.activity.getApplicationContext());
            } else {
                UtilsPref.toToast(owner.activity.getApplicationContext(), response);
            }
        } else {
            Type type = new TransactionListTypeToken(this).getType();
            List<DetailTransaction> detailTransactions =
                    new Gson().fromJson(response.toString(), type);
            UtilsPref.toToast(owner.activity.getApplicationContext(),
                    detailTransactions.get(0).Message);
            String Lsno = detailTransactions.get(0).LogSeqNo;
            // seq must be at least five characters long. With seq "ABCDEFGHIJ" and LogSeqNo "123",
            // the result is "FGHIJ" + "123" + "ABCDE" = "FGHIJ123ABCDE", and its SHA-1 hex is what
            // gets stored.
            Lsno = seq.substring(seq.length() - 5) + Lsno + seq.substring(0, 5);
            owner.activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(Lsno));
            owner.activity.paymentInProgress = false;
            // Only RC 0 closes the screen. Any other code shows the message and leaves the screen
            // open.
            if (detailTransactions.get(0).RC == 0) {
                owner.activity.finish();
            }
        }
    }
}

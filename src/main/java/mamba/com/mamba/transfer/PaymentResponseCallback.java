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
    private String customerId;

    /**
     * Creates the callback.
     *
     * @param owner listener that started the request.
     * @param customerId value used to build the stored log sequence number.
     */
    PaymentResponseCallback(final BillPayClickListener owner,
                            final String customerId) {
        this.owner = owner;
        this.customerId = customerId;
    }

    @Override
    public final void onResponse(final String result, final boolean success) {
        // Hidden before either branch, so the spinner never stays up after a reply.
        owner.activity.pbLoading.setVisibility(View.GONE);
        if (!success) {
            // Cleared on any failure so the user can start another payment.
            owner.activity.paymentInProgress = false;
            if (result == "TimeOut") {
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
                UtilsPref.toToast(owner.activity.getApplicationContext(), result);
            }
        } else {
            Type type = new TransactionListTypeToken(this).getType();
            List<DetailTransaction> detailTransactions =
                    new Gson().fromJson(result, type);
            UtilsPref.toToast(owner.activity.getApplicationContext(),
                    detailTransactions.get(0).Message);
            String seqNo = detailTransactions.get(0).LogSeqNo;
            // customerId must be at least five characters long. With customerId "ABCDEFGHIJ" and
            // LogSeqNo "123", the result is "FGHIJ" + "123" + "ABCDE" = "FGHIJ123ABCDE", and its SHA-1
            // hex is what gets stored.
            seqNo = customerId.substring(customerId.length() - 5) + seqNo + customerId.substring(0, 5);
            owner.activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(seqNo));
            owner.activity.paymentInProgress = false;
            // Only RC 0 closes the screen. Any other code shows the message and leaves the screen
            // open.
            if (detailTransactions.get(0).RC == 0) {
                owner.activity.finish();
            }
        }
    }
}

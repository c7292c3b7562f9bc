package mamba.com.mamba.transfer;

import android.content.DialogInterface;

/**
 * Closes the payment status dialog and finishes the activity.
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Payment response callback owner class.
     */
    private PaymentResponseCallback payment;

    /**
     * Creates the listener.
     *
     * @param pay callback that showed the dialog.
     */
    DialogDismissListener(final PaymentResponseCallback pay) {
        payment = pay;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // OK closes both the dialog and the payment screen behind it.
        dialog.dismiss();
        payment.owner.activity.finish();
    }
}

package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button click listener.
 */
final class CancelDialogListener implements View.OnClickListener {

    /**
     * Invoking context.
     */
    private MobileBillActivity activity;

    /**
     * Popup to be cancelled.
     */
    private Dialog dialog;

    /**
     * Creates the listener.
     *
     * @param act activity showing the popup.
     * @param dlg popup.
     */
    CancelDialogListener(final MobileBillActivity act, final Dialog dlg)
    {
        activity = act;
        dialog = dlg;
    }

    @Override
    public final void onClick(final View v) {
        // Cleared before closing the popup, so another payment can start afterwards.
        activity.paymentInProgress = false;
        dialog.cancel();
    }
}

/*
 * Cancel button of the transfer confirmation dialog: clears transferInProgress so another transfer
 * can start, then cancels the dialog without posting anything.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

final class SBtoSBCancelListener implements View.OnClickListener {

    private SBtoSBActivity activity;
    private Dialog dialog;

    SBtoSBCancelListener(SBtoSBActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.transferInProgress = false;
        dialog.cancel();
    }
}

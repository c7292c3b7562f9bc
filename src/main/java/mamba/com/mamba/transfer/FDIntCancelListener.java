/*
 * Cancel button of the interest transfer confirmation dialog: clears transferPending so a new
 * transfer can be started, then cancels the dialog without sending it.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

final class FDIntCancelListener implements View.OnClickListener {

    private FDInterestActivity activity;
    private Dialog dialog;

    FDIntCancelListener(FDInterestActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view){
        activity.transferPending = false;
        dialog.cancel();
    }
}

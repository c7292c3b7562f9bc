/*
 * Cancel button of the bill payment confirmation dialog: clears requestPending so another request
 * can start, then cancels the dialog without sending anything.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

final class BSNLCancelListener implements View.OnClickListener {

    private BSNLBillActivity activity;
    private Dialog dialog;

    BSNLCancelListener(BSNLBillActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view){
        activity.requestPending = false;
        dialog.cancel();
    }
}

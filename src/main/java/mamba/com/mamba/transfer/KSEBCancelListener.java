/*
 * Cancel button of the bill payment confirmation dialog: clears paymentInProgress so another
 * payment may start, then cancels the dialog without posting.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

final class KSEBCancelListener implements View.OnClickListener {

    private KSEBBillActivity activity;
    private Dialog dialog;

    KSEBCancelListener(KSEBBillActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.paymentInProgress = false;
        dialog.cancel();
    }
}

/*
 * Cancels the given dialog when the view it is attached to is clicked; only the dialog is kept.
 */
package mamba.com.mamba;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

    private Dialog dialog;

    DialogCancelClickListener(SBDDDetailActivity sbddDetailActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}

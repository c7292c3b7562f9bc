/*
 * Closes the given dialog, by calling cancel on it, when the view this listener is attached to is
 * clicked.
 */
package mamba.com.mamba;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    private Dialog dialog;

    DialogCancelListener(MessageActivity messageActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}

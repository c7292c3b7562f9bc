/*
 * OK button of the timeout dialog from BSNLPayCallback: dismisses the dialog and closes the bill
 * activity, which it reaches through the callback's parent listener.
 */
package mamba.com.mamba.transfer;

import android.content.DialogInterface;

final class BSNLTimeoutOkListener implements DialogInterface.OnClickListener {

    private BSNLPayCallback parent;

    BSNLTimeoutOkListener(BSNLPayCallback parent){
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
        parent.parent.activity.finish();
    }
}

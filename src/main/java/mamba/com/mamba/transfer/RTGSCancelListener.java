/*
 * Cancel button of the RTGS confirmation dialog. It clears requestPending so another transfer can
 * start, then cancels the dialog without sending a request.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

final class RTGSCancelListener implements View.OnClickListener {
	private RTGSActivity activity;
	private Dialog dialog;
	
	RTGSCancelListener(RTGSActivity activityVal, Dialog dialogVal) {
		activity = activityVal;
		dialog = dialogVal;
	}
	
	@Override
	public final void onClick(View v) {
		activity.requestPending = false;
		dialog.cancel();
	}
}

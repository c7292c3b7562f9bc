/*
 * Cancel button of the recharge confirmation dialog. It clears requestPending so another request
 * may start, then cancels the dialog without sending anything.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

final class MobileRechargeCancelListener implements View.OnClickListener {
	private MobileRechargeActivity activity;
	private Dialog dialog;
	
	MobileRechargeCancelListener(MobileRechargeActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		activity.requestPending = false;
		dialog.cancel();
	}
}

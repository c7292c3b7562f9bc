/*
 * OK button of the recharge timeout dialog. It dismisses the dialog, then finishes the recharge
 * activity, reached through the callback's parent listener.
 */
package mamba.com.mamba.transfer;

import android.content.DialogInterface;

final class TimeOutDialogClickListener implements DialogInterface.OnClickListener {
	private MobileRechargeResponseCallback parent;
	
	TimeOutDialogClickListener(MobileRechargeResponseCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.parent.activity.finish();
	}
}

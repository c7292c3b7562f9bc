/*
 * Cancel button of the loan payment dialog. It clears transferInProgress so another submit can
 * start, then cancels the dialog.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

final class SBtoLoanCancelListener implements View.OnClickListener {
	private SBtoLoan activity;
	private Dialog dialog;
	
	SBtoLoanCancelListener(SBtoLoan activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		activity.transferInProgress = false;
		dialog.cancel();
	}
}

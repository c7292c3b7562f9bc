/*
 * Confirm button of the loan payment dialog. It sets transferInProgress, shows the loading bar and
 * posts an SBToLoan request. The request carries the login sequence number, source account, the
 * activity's loanDetails as LoanNos, and the customer ID. SBtoLoanResponseCallback handles the
 * reply and clears the flag.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.utils.UtilsPref;

final class SBtoLoanSubmitListener implements View.OnClickListener {
	final SBtoLoan activity;
	private Dialog dialog;
	
	SBtoLoanSubmitListener(SBtoLoan activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		activity.transferInProgress = true;
		activity.pbLoading.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.put("RequestID", "SBToLoan");
		params.put("LoginSeqNo", activity.prefs.getData(UtilsPref.Lsno));
		params.put("AcNo", activity.acNo);
		params.put("LoanNos", activity.loanDetails);
		String customerId = activity.prefs.getData(UtilsPref.CustomerID);
		params.put("CustomerID", customerId);
		ChangePinHandler.post(activity.prefs.getData(UtilsPref.CBSURL), params, new SBtoLoanResponseCallback(this, customerId));
		dialog.cancel();
	}
}

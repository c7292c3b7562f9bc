/*
 * Confirm button of the RTGS dialog. It marks a request pending, shows the loading bar and posts
 * an RTGS request. The request carries the source account, IFSC code, beneficiary account and
 * name, amount, stored login sequence number and customer ID.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.utils.UtilsPref;

final class RTGSTransferClickListener implements View.OnClickListener {
	final RTGSActivity activity;
	private String ifscCode;
	private String benAcNo;
	private String benName;
	private String amount;
	private Dialog dialog;
	
	RTGSTransferClickListener(RTGSActivity activityVal, String ifsc, String benAc, String benNameVal, String amountVal, Dialog dialogVal) {
		activity = activityVal;
		ifscCode = ifsc;
		benAcNo = benAc;
		benName= benNameVal;
		amount = amountVal;
		dialog=dialogVal;
	}
	
	@Override
	public final void onClick(View v) {
		activity.requestPending = true;
		activity.pbLoading.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.put("RequestID", "RTGS");
		params.put("AcNo", activity.acNo);
		params.put("IFSCCode", ifscCode);
		params.put("BenAcNo", benAcNo);
		params.put("BenName", benName);
		params.put("Amount", amount);
		params.put("LoginSeqNo", activity.prefs.getData(UtilsPref.Lsno));
		// The customer ID is also handed to RTGSTransferResponseCallback, which derives the next
		// login sequence number from it.
		String customerID = activity.prefs.getData(UtilsPref.CustomerID);
		params.put("CustomerID", customerID);
		
		ChangePinHandler.post(activity.prefs.getData(UtilsPref.CBSURL), params, new RTGSTransferResponseCallback(this, customerID));
		
		// The dialog closes right after posting; the reply arrives later through the callback.
		dialog.cancel();
	}
}

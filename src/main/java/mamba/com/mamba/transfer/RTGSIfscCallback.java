/*
 * Handles an IFSC lookup reply for an RTGS transfer. It clears the pending flag and, on success,
 * stores the first result's bank and branch names on the activity. An empty bank name means the
 * code is unknown, so the user is told and sent back to the IFSC field. Otherwise the confirmation
 * dialog opens with the captured transfer details.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class RTGSIfscCallback implements ResponseCallback {
	private RTGSActivity activity;
	private String ifscCode;
	private String benAcNo;
	private String benName;
	private String amount;
	
	RTGSIfscCallback(RTGSActivity activity, String ifscCode, String benAcNo, String benName, String amount) {
		this.activity = activity;
		this.ifscCode = ifscCode;
		this.benAcNo = benAcNo;
		this.benName = benName;
		this.amount = amount;
	}

	@Override
	public final void onResponse(String result, boolean success) {
		activity.pbLoading.setVisibility(View.GONE);
		// Cleared before parsing, so even a failed lookup lets the user try again.
		activity.requestPending = false;
		if (success) {
			//JSON parsing
			Type listType = new RTGSIfscTypeToken(this).getType();
			List<DetailRTGSBank> bankList = new Gson().fromJson(result, listType);
			
			activity.bankName = bankList.get(0).Bank;
			activity.branchName = bankList.get(0).Branch;
			
			if (activity.bankName.isEmpty()) {
				UtilsPref.toToast(activity.getApplicationContext(), "Invalid IFSC Code");
				activity.edIFSC.requestFocus();
			} else {
				activity.showConfirmDialog(ifscCode, benAcNo, benName, amount);
			}
		}
	}
}

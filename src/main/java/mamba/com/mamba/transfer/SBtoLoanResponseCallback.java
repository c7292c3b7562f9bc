/*
 * Handles the loan payment reply. A failure only hides the loading bar and clears
 * transferInProgress. A success toasts the first DetailTransaction's message and stores a new
 * login sequence number. It finishes the activity when RC is 0 and leaves it open for other codes.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class SBtoLoanResponseCallback implements ResponseCallback {
	private SBtoLoanSubmitListener parent;
	private String customerId;
	
	SBtoLoanResponseCallback(SBtoLoanSubmitListener parent, String customerId) {
		this.parent = parent;
		this.customerId = customerId;
	}

	@Override
	public final void onResponse(String result, boolean success) {
		parent.activity.pbLoading.setVisibility(View.GONE);
		if (!success) {
			parent.activity.transferInProgress =false;
		} else {
			Type listType = new SBtoLoanTransactionTypeToken(this).getType();
			List<DetailTransaction> transactions = new Gson().fromJson(result, listType);
			UtilsPref.toToast(parent.activity.getApplicationContext(), transactions.get(0).Message);
			
			// next login sequence number is derived from the customer ID and the returned LogSeqNo
			String seqNo = transactions.get(0).LogSeqNo;
		    // For example, ID "1234567890" with LogSeqNo "5" gives "67890" + "5" + "12345" =
		    // "67890512345"; IDs shorter than five characters cannot be cut this way.
		    String key =  customerId.substring(customerId.length() - 5) + seqNo + customerId.substring(0, 5);
		    String encodedKey = ChangePinHandler.sha1Hex(key);
		    parent.activity.prefs.SaveData(UtilsPref.Lsno, encodedKey);
			parent.activity.transferInProgress =false;
			if (transactions.get(0).RC == 0) {
				parent.activity.finish();
			}
		}
	}
}

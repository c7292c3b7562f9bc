/*
 * Handles the RTGS transfer reply. A failure only hides the loading bar and clears requestPending.
 * A success parses the first DetailTransaction, toasts its message and stores a new login sequence
 * number built from the customer ID and the returned LogSeqNo. It closes the activity when RC is 0
 * and leaves it open for any other code.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class RTGSTransferResponseCallback implements ResponseCallback {
	private RTGSTransferClickListener parent;
	private String customerId;
	
	RTGSTransferResponseCallback(RTGSTransferClickListener parent, String customerId) {
		this.parent = parent;
		this.customerId = customerId;
	}

	@Override
	public final void onResponse(String result, boolean success) {
		parent.activity.pbLoading.setVisibility(View.GONE);
		if (!success) {
			parent.activity.requestPending = false;
		} else {
			Type listType = new RTGSTransactionTypeToken(this).getType();
			List<DetailTransaction> transactions = new Gson().fromJson(result, listType);
			
			UtilsPref.toToast(parent.activity.getApplicationContext(), transactions.get(0).Message);
			
			// next login sequence number is derived from the customer ID and the returned LogSeqNo
			String seqNo = transactions.get(0).LogSeqNo;
			// The key is the last five ID characters, then LogSeqNo, then the first five, so the
			// ID needs at least five characters.
			String key =  customerId.substring(customerId.length() - 5) + seqNo + customerId.substring(0, 5);
			String encodedKey = ChangePinHandler.sha1Hex(key);
			parent.activity.prefs.SaveData(UtilsPref.Lsno, encodedKey);
			parent.activity.requestPending = false;
			if (transactions.get(0).RC == 0) {
				parent.activity.finish();
			}
		}
	}
}

/*
 * Handles the reply to a wallet recharge. On failure it clears requestPending, then either shows a
 * timeout dialog and regenerates the login sequence number, or toasts the error text. On success
 * it parses the first DetailTransaction, toasts its message and stores a new login sequence
 * number. It closes the activity only when RC is 0.
 */
package mamba.com.mamba.transfer;

import android.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class MobileRechargeResponseCallback implements ResponseCallback {
	final MobileRechargeClickListener parent;
	private String customerId;
	
	MobileRechargeResponseCallback(MobileRechargeClickListener parent, String customerId) {
		this.parent = parent;
		this.customerId = customerId;
	}

	@Override
	public final void onResponse(String result, boolean success) {
		parent.activity.pbLoading.setVisibility(View.GONE);
	    if (!success)
	    {
	    	parent.activity.requestPending =false;
	      // A result matching "TimeOut" gets a dialog whose OK button finishes the activity; any
	      // other failure text is toasted.
	      if (result == "TimeOut") {
	    	  AlertDialog timeoutdialog = new AlertDialog.Builder(parent.activity).create();
	          timeoutdialog.setTitle("Recharge Status");
	          timeoutdialog.setMessage("As the Operator Server is busy, Recharge process may take some time. Please check the recharge status in your Message InBox after some time.");
	          timeoutdialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new TimeOutDialogClickListener(this));
	          timeoutdialog.show();
	          UtilsPref.LogSeqRegenerate(parent.activity.getApplicationContext());
	      } else {
	    	  UtilsPref.toToast(parent.activity.getApplicationContext(), result);
	      } 
	    }
	    else
	    {
	      Type listType = new MobileRechargeResultTypeToken(this).getType();
	      List<DetailTransaction> transactions = new Gson().fromJson(result, listType);
	      UtilsPref.toToast(parent.activity.getApplicationContext(), transactions.get(0).Message);
	      
	      // next login sequence number is derived from the customer ID and the returned LogSeqNo
	      String seqNo = transactions.get(0).LogSeqNo;
	      // The key is the last five characters of the customer ID, then LogSeqNo, then the first
	      // five, so the ID needs at least five characters. For example, ID "ABCDE12345" with
	      // LogSeqNo "77" gives "1234577ABCDE".
	      String key =  customerId.substring(customerId.length() - 5) + seqNo + customerId.substring(0, 5);
		  String encodedKey = ChangePinHandler.sha1Hex(key);
		  // The hashed key replaces the stored Lsno value, which the next request sends as
		  // LoginSeqNo.
		  parent.activity.prefs.SaveData(UtilsPref.Lsno, encodedKey);
	      parent.activity.requestPending =false;
	      if (transactions.get(0).RC == 0) {
	    	  parent.activity.finish();
	      }
	    }
	}
}

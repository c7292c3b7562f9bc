/*
 * Confirm button of the recharge dialog. It marks a request pending, shows the loading bar and
 * posts a WalletRecharge request. The request is built from the values captured with the dialog,
 * plus the activity's service type, account number, login sequence number and customer ID.
 * MobileRechargeResponseCallback handles the reply and clears requestPending.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.utils.UtilsPref;

final class MobileRechargeClickListener implements View.OnClickListener {
	final MobileRechargeActivity activity;
	private String nickName;
	private String mobileNo;
	private String amount;
	private String operator;
	private Dialog dialog;
	
	MobileRechargeClickListener(MobileRechargeActivity activity, String nickName, String mobileNo, String amount, String operator, Dialog dialog) {
		this.activity = activity;
		this.nickName = nickName;
		this.mobileNo = mobileNo;
		this.amount = amount;
		this.operator = operator;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		activity.requestPending = true;
		activity.pbLoading.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.put("RequestID", "WalletRecharge");
		params.put("NickName", nickName);
		params.put("ServiceType", activity.rechargeType);
		params.put("AcNo", activity.acNo);
		params.put("MobileNo", mobileNo);
		params.put("Amount", amount);
		params.put("Operator", operator);
		params.put("LoginSeqNo", activity.prefs.getData(UtilsPref.Lsno));
		// The customer ID is also handed to the callback, which derives the next login sequence
		// number from it.
		String customerId = activity.prefs.getData(UtilsPref.CustomerID);
		params.put("CustomerID", customerId);
		
		ChangePinHandler.post(activity.prefs.getData(UtilsPref.CBSURL), params, new MobileRechargeResponseCallback(this, customerId));
		// The dialog closes right after posting; the reply arrives later through the callback.
		dialog.cancel();
	}
}

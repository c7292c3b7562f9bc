/*
 * Handles the confirm click for a mobile bill payment. It marks the activity as paying, shows its
 * progress bar and builds a WalletBillPay request from the stored account, login sequence and
 * customer id plus the number, amount and operator captured at construction. It posts that request
 * to the stored server URL and closes the dialog. PaymentResponseCallback receives the reply,
 * along with this listener and the customer id.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.utils.UtilsPref;

final class BillPayClickListener implements View.OnClickListener {
    /**
     * Not private, so code in this package that gets the listener, such as the response callback,
     * can reach the activity through it.
     */
    final MobileBillActivity activity;
    private String mobileNo;
    private String amount;
    private String operator;
    private Dialog dialog;

    BillPayClickListener(MobileBillActivity activity, String mobileNo, String amount, String operator, Dialog dialog) {
        this.activity = activity;
        this.mobileNo = mobileNo;
        this.amount = amount;
        this.operator = operator;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.paymentInProgress = true;
        this.activity.pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "WalletBillPay");
        params.put("ServiceType", "BillPay");
        params.put("AcNo", this.activity.accountNo);
        params.put("MobileNo", this.mobileNo);
        params.put("Amount", this.amount);
        params.put("Operator", this.operator);
        // This is the hashed value that LogSeqResponseHandler stores under Lsno, read back
        // decrypted by AppPrefes.getData.
        params.put("LoginSeqNo", this.activity.prefs.getData(UtilsPref.Lsno));
        String customerId = this.activity.prefs.getData(UtilsPref.CustomerID);
        params.put("CustomerID", customerId);
        // The post returns before any reply, so the dialog closes at once and the result arrives
        // later through the callback.
        ChangePinHandler.post(this.activity.prefs.getData(UtilsPref.CBSURL), params, new PaymentResponseCallback(this, customerId));
        this.dialog.cancel();
    }
}

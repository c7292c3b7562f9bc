/*
 * Shows a form for paying a mobile or data card bill from a savings account and asks for
 * confirmation before handing the payment on. onCreate fills the header from the intent's account
 * number and balance, then posts a GetOperators request for the BillPay service, with the reply
 * going to MobileBillOperatorCallback. PayBill checks the mobile number, amount, operator and
 * balance in that order, then opens a dialog whose proceed button passes the values to
 * BillPayClickListener. Cancel and the back key both go through handleBack, which keeps the screen
 * open while paymentInProgress is set.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.R;
import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class MobileBillActivity extends TimeoutActivity {
	@Bind(R.id.tv_bank_name) TextView tvBankName;
	@Bind(R.id.tv_ac_no) TextView tvAcNo;
	String accountNo;
	@Bind(R.id.ed_mobile_no) EditText edMobileNo;
	@Bind(R.id.tv_mobile_no) TextView tvMobileNo;
	@Bind(R.id.tv_operator) TextView tvOperator;
	@Bind(R.id.ed_operator) EditText edOperator;
	@Bind(R.id.ed_amount) EditText edAmount;
	@Bind(R.id.bt_cancel) Button bt_cancel;
	@Bind(R.id.bt_pay) Button bt_pay;
	@Bind(R.id.pb_loading) ProgressBar pbLoading;
	@Bind(R.id.iv_bank_logo) ImageView ivBankLogo;
	/**
	 * Not assigned in this class; SelectOperator shows it only after something else has set it,
	 * and ignores taps while it is null.
	 */
	PopupMenu operatorMenu;
	AppPrefes prefs;
	/**
	 * This class only reads the flag, in handleBack and PayBill.
	 */
	boolean paymentInProgress;
    /**
     * Raw text of the "Balance" extra, parsed again on each PayBill call.
     */
    private String balance;
	private void handleBack()
	{
		if(paymentInProgress)
		{
			UtilsPref.toToast(getApplicationContext() , "Payment Request not completed . .Please wait");
		}
		else
			finish();
	}
	public void Cancel(View v)
	{
		handleBack();
	}
	public void PayBill(View v)
	{
		if(paymentInProgress)
		{
			UtilsPref.toToast(getApplicationContext() , "Previous Payment Request not completed");
			return;
		}
		String mobileno = edMobileNo.getText().toString();
		if(mobileno.equals(""))
		{
			UtilsPref.toToast(getApplicationContext() , "Please Enter Mobile / Data Card Number");
			edMobileNo.requestFocus();
			return;
		}
		String amount = edAmount.getText().toString();
		// A zero amount in any form, such as "0.00", or text that is no number is refused.
		if(UtilsPref.amountOf(amount) <= 0)
		{
			UtilsPref.toToast(getApplicationContext() , "Please Enter Bill Amount");
			edAmount.requestFocus();
			return;
		}
		// The operator is read as plain text from edOperator, so it counts as chosen once that
		// field is non-empty.
		String operator = edOperator.getText().toString();
		if(operator.equals(""))
		{
			UtilsPref.toToast(getApplicationContext() , "Please Choose Operator");
			edOperator.requestFocus();
			return;
		}
		// Runs only after all three field checks pass, and moves focus nowhere. For example, an
		// amount of 250 against a balance of 200 is refused here.
		if(Float.parseFloat(amount) > Float.parseFloat(balance))
		{
			UtilsPref.toToast(getApplicationContext(), "Not enough Balance to Transfer");
			return;
		}

		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.proceed_cancel_dialog);
		Button bt_proceed=(Button)dialog.findViewById(R.id.btProceed);
		Button bt_cancel=(Button)dialog.findViewById(R.id.btCancel);
       TextView tv_subject=(TextView)dialog.findViewById(R.id.tvSubject);
       TextView tv_msg=(TextView)dialog.findViewById(R.id.tvMsg);

  		  	tv_subject.setText("Bill Payment");
  		  	tv_msg.setText("Mobile Number : " + mobileno + System.getProperty("line.separator") + " , Amount : " + amount);

       // The listener gets the strings as they were read above; later edits to the fields do not
       // reach it.
       bt_proceed.setOnClickListener(new BillPayClickListener(this, mobileno, amount, operator, dialog));
       bt_cancel.setOnClickListener(new CancelDialogListener(this , dialog));
  		  	dialog.show();
	}
	public void SelectOperator(View v)
	{
		if(operatorMenu != null)
			operatorMenu.show();
	}
	@Override
	public void onBackPressed() {
		
		handleBack();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_bill);
		// Must follow setContentView so that the bound ids exist in the current layout.
		ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");

        UtilsPref.setBg(bt_cancel, Color.rgb(246, 63, 63));
        UtilsPref.setBg(bt_pay, Color.rgb(2, 175, 59));
        tvBankName.setText(" Mobile/Data Card Bill");
        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);

        // getExtras() must be non-null here. "AcNo" and "Balance" build a header of SB, the
        // account number, four spaces, the currency string and the balance.
        accountNo =  getIntent().getExtras().getString("AcNo");
        String rs = tvAcNo.getContext().getResources().getString(R.string.Rs);
        balance = getIntent().getExtras().getString("Balance");
        tvAcNo.setText("SB " + accountNo+"    " +  rs + getIntent().getExtras().getString("Balance"));
        UtilsPref.changeFonts((ViewGroup)(tvAcNo.getParent()).getParent(), this);

        // The loading bar is shown before the request goes to the CBSURL stored in prefs, together
        // with the stored login sequence number and customer id.
        pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID","GetOperators");
        params.put("ServiceType","BillPay");
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID",prefs.getData(UtilsPref.CustomerID));
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new MobileBillOperatorCallback(this));

	}	

}

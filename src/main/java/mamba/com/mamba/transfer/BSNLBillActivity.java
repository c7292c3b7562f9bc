/*
 * Collects a BSNL landline bill payment and asks for confirmation before paying it from the SB
 * account named in the starting intent. onCreate binds the views, shows the account and balance,
 * and posts a BSNLBillLoadDefaults request whose reply goes to BSNLBillResponseHandler. PayBill
 * checks the form fields in a fixed order and then compares the amount with the stored balance. If
 * every check passes, it opens a proceed/cancel dialog whose listeners carry the entered values.
 * The requestPending flag gates paying, cancelling and back navigation alike.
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

public class BSNLBillActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name) TextView tvBankName;
    @Bind(R.id.tv_ac_no) TextView tvAcNo;
    @Bind(R.id.ed_phone_no) EditText edPhoneNo;
    @Bind(R.id.ed_std_code) EditText edSTDCode;
    @Bind(R.id.ed_bsnl_ac_no) EditText edBSNLAcNo;
    @Bind(R.id.ed_bill_amount) EditText edBillAmount;
    @Bind(R.id.bt_cancel) Button btCancel;
    @Bind(R.id.bt_pay) Button btPay;
    @Bind(R.id.pb_loading) ProgressBar pbLoading;
    @Bind(R.id.iv_bank_logo) ImageView ivBankLogo;
    /**
     * Balance as text from the intent, parsed again on each PayBill call to compare with the
     * entered amount.
     */
    private String balance;
    String acNo;
    AppPrefes prefs;
    /**
     * While true, PayBill, Cancel and the back key only show a toast instead of acting.
     */
    boolean requestPending;

    /**
     * Shared by the Cancel button and the back key, so both leave the screen only when no payment
     * request is pending.
     */
    private void handleBackPress(){
        if(requestPending)
            UtilsPref.toToast(getApplicationContext(), "Payment Request not completed . .Please wait");
        else {
            finish();
        }
    }
    public void Cancel(View v){

        handleBackPress();
    }

    /**
     * Stops at the first empty or invalid field, shows a toast and moves focus there, so later
     * fields are not read. For example, a filled phone number with an empty STD code gives "Please
     * Enter STD Code", and the BSNL account number is never examined.
     */
    public void PayBill(View v){
        if(requestPending)
            UtilsPref.toToast(getApplicationContext(), "Previous Payment Request not completed");
        else {
            String phone = edPhoneNo.getText().toString();
            if (phone.equals("")) {
                UtilsPref.toToast(getApplicationContext(), "Please Enter Phone Number");
                edPhoneNo.requestFocus();
            } else {
                String stdCode = edSTDCode.getText().toString();
                if (stdCode.equals("")) {
                    UtilsPref.toToast(getApplicationContext(), "Please Enter STD Code");
                    edSTDCode.requestFocus();
                } else {
                    String bsnlAcNo = edBSNLAcNo.getText().toString();
                    if (bsnlAcNo.equals("")) {
                        UtilsPref.toToast(getApplicationContext(), "Please Enter BSNL A/c No");
                        edBSNLAcNo.requestFocus();
                    } else {
                        String amount = edBillAmount.getText().toString();
                        // Every form of zero, such as "0.0" or "00", and text that is no number
                        // are refused here.
                        if (UtilsPref.amountOf(amount) <= 0) {
                            UtilsPref.toToast(getApplicationContext(), "Please Enter Bill Amount");
                            edBillAmount.requestFocus();
                        } else {
                            // Only a strictly greater amount is refused. For example, with balance
                            // 450.75 an amount of 500 is refused, while 450.75 is allowed.
                            if (Float.parseFloat(amount) > Float.parseFloat(balance))
                                UtilsPref.toToast(getApplicationContext(), "Not enough Balance to Transfer");
                            else {
                                final Dialog dialog = new Dialog(this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // A transparent window with no title lets the
                                // proceed_cancel_dialog layout draw its own frame.
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.proceed_cancel_dialog);
                                Button btProceed = (Button) dialog.findViewById(R.id.btProceed);
                                // This local is the dialog's cancel button and hides the activity
                                // field of the same name inside this block.
                                Button btCancel = (Button) dialog.findViewById(R.id.btCancel);
                                TextView tvSubject = (TextView) dialog.findViewById(R.id.tvSubject);
                                TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);

                                tvSubject.setText("BSNL Bill");
                                tvMsg.setText("Phone Number : " + phone + System.getProperty("line.separator")
                                        + " , Amount : " + amount);
                                // The listener receives the four values as read now, so edits to
                                // the fields while the dialog is open do not change what
                                // proceeding uses.
                                btProceed.setOnClickListener(new BSNLPayClickListener(this,phone, stdCode, bsnlAcNo,
                                        amount, dialog));
                                btCancel.setOnClickListener(new BSNLCancelListener(this, dialog));
                                dialog.show();
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onBackPressed() {

        handleBackPress();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bsnl_bill);
        // Must follow setContentView, since binding looks the ids up in the layout that call just
        // set.
        ButterKnife.bind(this);
        prefs = new AppPrefes(this,"mamba");
        UtilsPref.setBg(btCancel,Color.rgb(246, 63, 63));
        UtilsPref.setBg(btPay,Color.rgb(2, 175, 59));
        tvBankName.setText(" BSNL Land Line Bill");
        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);

        // The starting intent must carry extras holding AcNo and Balance as strings.
        acNo = getIntent().getExtras().getString("AcNo");
        balance = getIntent().getExtras().getString("Balance");
        String rs = tvAcNo.getContext().getResources().getString(R.string.Rs);
        // With AcNo 1234 and Balance 450.75 this reads "SB 1234", four spaces, the Rs string
        // resource, then 450.75.
        tvAcNo.setText("SB " + acNo + "    " + rs + getIntent().getExtras().getString("Balance"));
        // Change the Font for the Screen
        ViewGroup vg = (ViewGroup) tvAcNo.getParent().getParent();
        // Fonts change for every view under the grandparent of tvAcNo; the cast needs that
        // ancestor to be a ViewGroup, and moving tvAcNo in the layout changes which views are
        // affected.
        UtilsPref.changeFonts(vg, this);
        // The progress bar is shown before the request is posted, and the response handler is
        // given this activity so it can act on the reply.
        pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "BSNLBillLoadDefaults");
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID",  prefs.getData(UtilsPref.CustomerID));

        // The request goes to the address stored in preferences under CBSURL, with the login
        // sequence number and customer id read from the same preferences.
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new BSNLBillResponseHandler(this));

    }
}

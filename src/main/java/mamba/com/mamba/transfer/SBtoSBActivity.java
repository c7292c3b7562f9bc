/*
 * Transfers money from one SB account to another. The account comes either from the customer's own
 * list or from a number typed for another account. onCreate shows the source account and balance
 * from the intent extras, then posts a GetSBAcs request handled by SBtoSBOwnAcNoCallback. The
 * radio buttons call TransferTypeChange to show one destination input and hide the other, and
 * Transfer reads whichever input matches the checked button. After validation, Transfer opens a
 * confirm dialog whose Proceed button is handled by SBtoSBConfirmListener with the chosen account
 * and amount text. transferInProgress blocks new transfers and blocks leaving the screen.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.R;
import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class SBtoSBActivity extends TimeoutActivity {
    @Bind(R.id.tv_bank_name)    TextView tvBankName;
    @Bind(R.id.tv_ac_no)    TextView tvAcNo;
    @Bind(R.id.ed_to_ac_no_own)    EditText edToAcNoOwn;
    @Bind(R.id.ed_to_ac_no_other)    EditText edToAcNoOther;
    @Bind(R.id.tv_to_ac_no_own)    TextView tvToAcNoOwn;
    @Bind(R.id.tv_to_ac_no_other)    TextView tvToAcNoOther;
    @Bind(R.id.ed_amount)   EditText edAmount;
    @Bind(R.id.bt_cancel) Button bt_cancel;
    @Bind(R.id.bt_transfer) Button   bt_transfer;
    @Bind(R.id.pb_loading) ProgressBar pbLoading;
    @Bind(R.id.iv_bank_logo)    ImageView ivBankLogo;
    @Bind(R.id.radioOwn)    RadioButton radio_Own;
    @Bind(R.id.radioOther)  RadioButton radio_Other;
    String fromAcNo;
    AppPrefes prefs;
    /**
     * Stays null until something assigns it, and until then SelectAccount does nothing.
     */
    PopupMenu accountMenu;
    private String balance;
    /**
     * While true, Transfer and finishOrWarn only show a toast.
     */
    boolean transferInProgress = false;

    public void Cancel(View view)    {
        finishOrWarn();
    }
    /**
     * Does nothing if the account menu has not been built yet.
     */
    public void SelectAccount(View view)    {
        if (accountMenu != null)        accountMenu.show();
    }
    /**
     * Validation stops at the first failure: a pending request, then an empty destination, then a
     * missing or non-positive amount, then an amount above the balance.
     */
    public void Transfer(View view)    {
        String toAcNo   = "";
        if (transferInProgress)        {
            UtilsPref.toToast(getApplicationContext(), "Previous Transfer Request not completed");
        }
        else    {
            // If neither radio button is checked, the other-account field is used.
            if (radio_Own.isChecked())      toAcNo = edToAcNoOwn.getText().toString();
            else                            toAcNo = edToAcNoOther.getText().toString();
            if (toAcNo.equals(""))  {
                UtilsPref.toToast(getApplicationContext(), "Please Enter To A/c Number");
            }
            else    {
                String amount   = edAmount.getText().toString();
                // Blank, every zero form such as "0.00" and text that is no number are rejected
                // here.
                if (UtilsPref.amountOf(amount) <= 0)    {
                    UtilsPref.toToast(getApplicationContext(), "Please Enter Amount to Transfer");
                    edAmount.requestFocus();
                }
                else if (Float.parseFloat(amount) > Float.parseFloat(balance))        {
                    UtilsPref.toToast(getApplicationContext(), "Not enough Balance to Transfer");
                }
                else    {
                    final Dialog dlg = new Dialog(this);
                    dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dlg.setContentView(R.layout.proceed_cancel_dialog);
                    Button btProceed = (Button) dlg.findViewById(R.id.btProceed);
                    Button btCancel = (Button) dlg.findViewById(R.id.btCancel);
                    TextView tvSubject = (TextView) dlg.findViewById(R.id.tvSubject);
                    TextView tvMsg      = (TextView) dlg.findViewById(R.id.tvMsg);
                    tvSubject.setText("SB to SB Transfer");
                    // The amount is shown exactly as typed, not as a reformatted number.
                    tvMsg.setText("To A/c Number  : "+toAcNo+System.getProperty("line.separator")+" , Amount : "+amount);
                    // Account and amount are passed as the text the user entered. The listener
                    // also gets the dialog, so it can close it.
                    btProceed.setOnClickListener(new SBtoSBConfirmListener(this, toAcNo, amount,dlg)); //proceed
                    btCancel.setOnClickListener(new SBtoSBCancelListener(this, dlg)); //cancel
                    dlg.show();
                }
            }
        }
    }
    public void TransferTypeChange(View view)    {
        // The clicked view must be a RadioButton, or this cast throws.
        boolean checked = ((RadioButton) view).isChecked();
        // Any id other than the two radio buttons changes nothing.
        switch(view.getId()) {
            case R.id.radioOwn:
                // An unchecked event is ignored, so only the newly checked button sets visibility.
                // Its own input and label are shown, and the other pair is set to GONE so it takes
                // no space.
                if (checked)                {
                    edToAcNoOwn.setVisibility(View.VISIBLE);
                    tvToAcNoOwn.setVisibility(View.VISIBLE);
                    edToAcNoOther.setVisibility(View.GONE);
                    tvToAcNoOther.setVisibility(View.GONE);
                }
                break;
            case R.id.radioOther:
                if (checked)                {
                    edToAcNoOther.setVisibility(View.VISIBLE);
                    tvToAcNoOther.setVisibility(View.VISIBLE);
                    edToAcNoOwn.setVisibility(View.GONE);
                    tvToAcNoOwn.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sb_to_sb);
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");
        UtilsPref.setBg(bt_cancel, Color.rgb(246, 63, 63));
        UtilsPref.setBg(bt_transfer, Color.rgb(2, 175, 59));
        tvBankName.setText(" SB to SB Transfer");
        Bitmap bm = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(bm);
        // Both extras must be present, since getExtras() is used with no null check.
        fromAcNo    = getIntent().getExtras().getString("AcNo");
        String rs = tvAcNo.getContext().getResources().getString(R.string.Rs);
        balance     = getIntent().getExtras().getString("Balance");
        tvAcNo.setText("From " + fromAcNo + "    " +rs+ getIntent().getExtras().getString("Balance")) ;
        UtilsPref.changeFonts((ViewGroup)tvAcNo.getParent().getParent(),this);
        pbLoading.setVisibility(View.VISIBLE);
        RequestParams requestParams = new RequestParams();
        requestParams.put("RequestID",   "GetSBAcs");
        requestParams.put("LoginSeqNo",  prefs.getData(UtilsPref.Lsno));
        requestParams.put("CustomerID",  prefs.getData(UtilsPref.CustomerID));
        // The own-account list arrives later in SBtoSBOwnAcNoCallback, which is also where the
        // progress bar shown above can be cleared.
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL),requestParams,new SBtoSBOwnAcNoCallback(this));
    }

    /**
     * The only exit path for both Cancel and the back key, so the screen cannot close while a
     * transfer is pending.
     */
    private  void finishOrWarn() {
        if (transferInProgress)        {
            UtilsPref.toToast(getApplicationContext(), "Transfer Request not completed . .Please wait");
        }
        else            finish();
    }

    @Override
    public void onBackPressed() {
        finishOrWarn();
    }
}

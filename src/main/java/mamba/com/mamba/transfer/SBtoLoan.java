/*
 * Lets the user spread an amount from an SB account over their loans. onCreate shows the account
 * and balance taken from the launching intent, then posts a GetLoanDue request whose result goes
 * to SBtoLoanCallback. Transfer checks the fields shared with the adapter and listeners (amount,
 * balance, amountFields, loanList). It then builds loanDetails and opens a confirm dialog whose
 * proceed button is handled by SBtoLoanSubmitListener. transferInProgress blocks a new transfer
 * and blocks leaving the screen, both through Cancel and through the back key.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.R;
import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class SBtoLoan extends TimeoutActivity{
    @Bind(R.id.tv_bank_name)    TextView tvBankName;
    @Bind(R.id.tv_ac_no)    TextView tvAcNo;
    @Bind(R.id.tv_total)    TextView tvTotal;
    @Bind(R.id.recyclerview)    RecyclerView recyclerview;
    @Bind(R.id.bt_cancel) Button bt_cancel;
    @Bind(R.id.bt_transfer) Button   bt_transfer;
    @Bind(R.id.pb_loading) ProgressBar pbLoading;
    @Bind(R.id.iv_bank_logo)    ImageView ivBankLogo;
    String acNo;
    private String balance;
    float amount;
    AppPrefes prefs;
    /**
     * While true, Transfer and finishOrWarn only show a toast.
     */
    boolean transferInProgress;
    /**
     * Indexed in parallel with amountFields: entry i here is the loan for field i.
     */
    List<DetailLoanInt> loanList;
    //the amount EditText of each loan row, in list order
    ArrayList<EditText> amountFields = new ArrayList<EditText>();
    //entered amounts as "LoanNo:amount" pairs separated by commas
    String loanDetails;
    public void Cancel(View view)    {
        finishOrWarn();
    }
    /**
     * The checks run in a fixed order: a pending request first, then a zero total, then the total
     * against the balance, then each row against its loan limit. Only if all pass is the dialog
     * shown.
     */
    public void Transfer(View view)    {
        if (transferInProgress)        {
            UtilsPref.toToast(getApplicationContext(), "Previous Transfer Request not completed");
        }
        else if (amount == 0)        {
            UtilsPref.toToast(getApplicationContext(), "No Amount to Transfer");
        }
        else if (amount > Float.parseFloat(balance))        {
            UtilsPref.toToast(getApplicationContext(), "Not enough Balance to Transfer");
        }
        else {
            // Reset so pairs from an earlier attempt are not carried into this one.
            loanDetails = null;
            for (int i=0;i<amountFields.size();i++)            {
                String amountText = amountFields.get(i).getText().toString();
                // A blank row is skipped and its loan does not appear in loanDetails.
                if (amountText.equals(""))                continue;
                float loanAmount = UtilsPref.amountOf(amountText);
                // Relies on amountFields and loanList sharing order and index.
                if (loanAmount > loanList.get(i).MaxAmount)                {
                    UtilsPref.toToast(getApplicationContext(),"Maximum Amount allowed to transfer for "+loanList.get(i).LoanNo+" is "+loanList.get(i).MaxAmount);
                    // One row over its limit cancels the whole transfer, with no dialog shown.
                    return;
                }
                // The first pair starts the string and later pairs are appended with a comma. For
                // rows "500", "" and "250" on loans L1, L2 and L3, if amountOf yields 500 and 250,
                // the result is "L1:500.0,L3:250.0".
                if (loanDetails == null)                loanDetails  = loanList.get(i).LoanNo+":"+loanAmount;
                else                                    loanDetails += ","+loanList.get(i).LoanNo+":"+loanAmount;
            }

            final Dialog dlg = new Dialog(this);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setContentView(R.layout.proceed_cancel_dialog);
            Button btProceed = (Button) dlg.findViewById(R.id.btProceed);
            Button btCancel = (Button) dlg.findViewById(R.id.btCancel);
            TextView tvSubject = (TextView) dlg.findViewById(R.id.tvSubject);
            TextView tvMsg = (TextView) dlg.findViewById(R.id.tvMsg);
            tvSubject.setText("SB to Loan Transfer");
            // The dialog shows only the total amount, not the split per loan.
            tvMsg.setText("SB A/c : "+acNo+System.getProperty("line.separator")+" , Amount : "+amount);
            // The listener gets the activity itself, so it reads that state when Proceed is
            // pressed.
            btProceed.setOnClickListener(new SBtoLoanSubmitListener(this,dlg));
            btCancel.setOnClickListener(new SBtoLoanCancelListener(this, dlg));
            dlg.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbto_loan);
        ButterKnife.bind(this);

        prefs = new AppPrefes(this, "mamba");
        tvBankName.setText(" SB to Loan");
        UtilsPref.setBg(bt_cancel, Color.rgb(246, 63, 63));
        UtilsPref.setBg(bt_transfer, Color.rgb(2, 175, 59));
        UtilsPref.changeFonts((ViewGroup)tvBankName.getParent().getParent(),this);
        // Both extras are required, since getExtras() is dereferenced with no check.
        acNo    = getIntent().getExtras().getString("AcNo");
        balance = getIntent().getExtras().getString("Balance");
        String rs = tvAcNo.getContext().getResources().getString(R.string.Rs);
        tvAcNo.setText("SB " + acNo + "    " + rs + getIntent().getExtras().getString("Balance"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        // Starts at zero, so Transfer refuses until something raises amount.
        amount = 0;
        Bitmap bm = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(bm);
        pbLoading.setVisibility(View.VISIBLE);
        RequestParams requestParams     = new RequestParams();
        requestParams.put("RequestID",   "GetLoanDue");
        requestParams.put("LoginSeqNo",  prefs.getData(UtilsPref.Lsno));
        requestParams.put("CustomerID",  prefs.getData(UtilsPref.CustomerID));
        // The server URL and the login values come from stored preferences. The loan list arrives
        // later through SBtoLoanCallback, so no rows exist until that callback runs.
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL),requestParams,new SBtoLoanCallback(this));
    }

    /**
     * The one exit path for both Cancel and the back key, so the screen cannot close while a
     * request is pending.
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

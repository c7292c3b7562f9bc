/*
 * Collects an RTGS / NEFT transfer from the account passed in the Intent. Submit checks the IFSC,
 * beneficiary account, name, amount and balance in that order. It then sets requestPending, shows
 * the progress bar and posts an RTGSBank request for the IFSC code, handing the other values to
 * RTGSIfscCallback. showConfirmDialog builds the proceed/cancel dialog from those values and from
 * bankName and branchName, which must be set before it runs. While requestPending is true, a new
 * Submit and leaving the screen are both refused with a toast.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.content.res.Resources;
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

public class RTGSActivity extends TimeoutActivity {
    AppPrefes prefs;

    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;

    @Bind(R.id.tv_ac_no)
    TextView tvAcNo;

    @Bind(R.id.ed_ifsc_code)
    EditText edIFSC;

    @Bind(R.id.ed_ben_ac_no)
    EditText edBenAcNo;

    @Bind(R.id.ed_name)
    EditText edBName;


    @Bind(R.id.ed_amount)
    EditText edAmount;

    @Bind(R.id.bt_cancel)
    Button btCancel;

    @Bind(R.id.bt_submit)
    Button btSubmit;

    /**
     * acNo is read from the Intent in onCreate. bankName and branchName are read only by
     * showConfirmDialog and are not assigned in this class.
     */
    String acNo,bankName,branchName;
    /**
     * Balance string from the Intent, which Submit parses with Float.parseFloat.
     */
    private String balance;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    /**
     * Set true by Submit just before the post. While it is true, Submit and cancelOrExit refuse
     * with a toast.
     */
    boolean requestPending;

    // Asks the user to confirm the transfer details before it is sent
    void showConfirmDialog(String ifsc, String benAcNo, String benName, String amount){
        // The dialog has no title bar and a transparent window, so only the proceed_cancel_dialog
        // layout shows.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.proceed_cancel_dialog);

        Button btProceed = (Button) dialog.findViewById(R.id.btProceed);
        Button btCancel = (Button) dialog.findViewById(R.id.btCancel);
        TextView tvSubject=(TextView)dialog.findViewById(R.id.tvSubject);
        TextView tvMsg=(TextView)dialog.findViewById(R.id.tvMsg);
        tvSubject.setText("RTGS / NEFT Transfer");
        // Five lines, each a label and its value, from "IFSC Code : <code>" to e.g. "Amount :
        // 1000". The beneficiary name is passed on but not shown.
        tvMsg.setText("IFSC Code : "+ifsc+System.getProperty("line.separator")+"Bank : "+bankName
                +System.getProperty("line.separator")+"Branch : "+branchName+System.getProperty("line.separator")
                +"Beneficiary A/c : "+benAcNo+System.getProperty("line.separator")+"Amount : "+amount);

        // Proceed gets all four entered values and the dialog; cancel gets only the dialog.
        btProceed.setOnClickListener(new RTGSTransferClickListener(this,ifsc,benAcNo,benName,amount,dialog));
        btCancel.setOnClickListener(new RTGSCancelListener(this,dialog));
        dialog.show();
    }

    /**
     * Shared by the Cancel button handler and the back key.
     */
    private  void cancelOrExit(){
        if(requestPending) {
            UtilsPref.toToast(getApplicationContext(), "Payment Request not completed . .Please wait");
        }else {
            finish();
        }
    }

    public void Cancel(View v){
        cancelOrExit();
    }

    /**
     * Each failed check shows a toast and, for a field, moves focus there. The values read at this
     * moment go to the callback, so later edits do not reach it.
     */
    public void Submit(View v){
        if(requestPending){
            UtilsPref.toToast(getApplicationContext(),"Previous Transfer Request not completed");
        }else {
            final String ifsc = edIFSC.getText().toString();

            // Only an empty field fails; no format check is made on the IFSC here.
            if (ifsc.equals("")) {
                UtilsPref.toToast(getApplicationContext(), "Please Enter IFSC Code");
                edIFSC.requestFocus();
            } else {

                final String benAcNo = edBenAcNo.getText().toString();
                if (benAcNo.equals("")) {
                    UtilsPref.toToast(getApplicationContext(), "Please Enter Beneficiary A/c Number");
                    edBenAcNo.requestFocus();
                } else {
                    final String benName = edBName.getText().toString();
                    if (benName.equals("")) {
                        UtilsPref.toToast(getApplicationContext(), "Please Enter Beneficiary Name");
                        edBName.requestFocus();
                    } else {
                        final String amount = edAmount.getText().toString();
                        // An empty, zero or unreadable amount is rejected; a positive one
                        // reaches the balance check.
                        if (UtilsPref.amountOf(amount) <= 0) {
                            UtilsPref.toToast(getApplicationContext(), "Please Enter Amount");
                            edAmount.requestFocus();
                        } else {
                            // For example, amount "2500" against balance "2000.50" shows the toast
                            // and sends nothing, while an amount equal to the balance passes.
                            if(Float.parseFloat(amount)>Float.parseFloat(balance)){
                                UtilsPref.toToast(getApplicationContext(), "Not enough Balance to Transfer");
                            }else {
                                // This request carries only the IFSC code, CustomerID and
                                // LoginSeqNo. The account, name and amount are handed to
                                // RTGSIfscCallback instead, which clears requestPending again.
                                requestPending = true;
                                pbLoading.setVisibility(View.VISIBLE);
                                RequestParams params = new RequestParams();
                                String customerId = prefs.getData(UtilsPref.CustomerID);

                                params.put("RequestID", "RTGSBank");
                                params.put("IFSCCode", ifsc);
                                params.put("CustomerID", customerId);
                                params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));


                                ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new RTGSIfscCallback(this,ifsc,benAcNo,benName,amount));
                            }
                        }
                    }
                }
            }
        }




    }
    @Override
    public void onBackPressed() {
        cancelOrExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtgs);
        // Must follow setContentView so the ids exist in the layout just inflated.
        ButterKnife.bind(this);
        // prefs must exist before GetImage reads the logo and before Submit reads CustomerID, Lsno
        // and CBSURL.
        prefs=new AppPrefes(this,"mamba");

        UtilsPref.setBg(btCancel,Color.rgb(246,63,63));
        UtilsPref.setBg(btSubmit,Color.rgb(2,175,59));
        tvBankName.setText(" Fund Transfer");

        Bitmap bitmap =prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(bitmap);

        // getExtras() must be non-null and hold AcNo and Balance, since both are read without a
        // check.
        acNo=getIntent().getExtras().getString("AcNo");
        Resources resources=tvAcNo.getContext().getResources();

        String rs=resources.getString(R.string.Rs);
        balance=getIntent().getExtras().getString("Balance");
        // Shows "SB <acNo>" and four spaces, then the Rs string and the balance as received.
        tvAcNo.setText("SB "+acNo+"    "+rs+getIntent().getExtras().getString("Balance"));

        // The grandparent of tvAcNo must be a ViewGroup for this cast to succeed.
        UtilsPref.changeFonts((ViewGroup) tvAcNo.getParent().getParent(),this);
    }
}

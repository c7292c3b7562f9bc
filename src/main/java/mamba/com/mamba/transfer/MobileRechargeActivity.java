/*
 * Runs a prepaid recharge for the account passed in the Intent, covering mobile top-up, DTH and
 * data card. onCreate reads the AcNo, RechargeType and Balance extras, relabels the form for the
 * type and shows the progress bar. It then posts two requests, one for nick names and one for
 * operators, each with a callback that gets this activity. Recharge checks the form in a fixed
 * order and, once every check passes, opens a confirm dialog whose Proceed listener carries the
 * entered values onward. While requestPending is true, both Recharge and leaving the screen are
 * refused with a toast.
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

public class MobileRechargeActivity extends TimeoutActivity {

    AppPrefes prefs;

    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;

    @Bind(R.id.tv_ac_no)
    TextView tvAcNo;


    @Bind(R.id.tv_mobile_no)
    TextView tvMobileNo;

    @Bind(R.id.tv_operator)
    TextView tvOperator;

    @Bind(R.id.ed_amount)
    EditText edAmount;

    @Bind(R.id.ed_mobile_no)
    EditText edMobileNo;

    @Bind(R.id.bt_cancel)
    Button bt_cancel;

    @Bind(R.id.bt_recharge)
    Button bt_recharge;

    @Bind(R.id.ed_operator)
    EditText edOperator;

    @Bind(R.id.ed_nick_name)
    EditText edNickName;

    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * Read by Recharge and cancelOrExit, but no method of this class changes it, so it stays false
     * unless other code sets it.
     */
    boolean requestPending;

    /**
     * Not created in this class. SelectNickName and SelectOperator show a menu only once it is
     * non-null, so taps before then do nothing.
     */
    PopupMenu operatorMenu,nickNameMenu;

    /**
     * Both come from Intent extras. rechargeType must be non-null, since a switch on a null String
     * throws NullPointerException.
     */
    String acNo,rechargeType;
    /**
     * Balance string from the Intent. Recharge compares it with Float.parseFloat, so it must hold
     * a plain decimal number.
     */
    private String balance;


    /**
     * Shared by the Cancel button handler and the back key, so both obey the same pending-request
     * rule.
     */
    private  void cancelOrExit(){
        if(requestPending) {
            UtilsPref.toToast(getApplicationContext(), "Recharge Request not completed . .Please wait");
        }else {
            finish();
        }
    }

    public void Cancel(View v){
        cancelOrExit();
    }

    /**
     * Checks run in this order: pending request, number, amount, operator, balance. The first
     * failure shows a toast and, for the three fields, moves focus there; nothing is sent to the
     * server from this method.
     */
    public void Recharge(View v){

        if(requestPending){
            UtilsPref.toToast(getApplicationContext(),"Previous Recharge Request not completed");
        }else {
            String labelName="";
            // Picks the field name used in toasts and in the dialog, e.g. "DTH" gives "VC No". Any
            // other type leaves it empty.
            switch (rechargeType){
                case "TopUP":
                    labelName="Mobile No";
                    break;
                case "DTH":
                    labelName="VC No";
                    break;
                case "DataCard":
                    labelName="Data Card No";
                    break;
            }

            String mobileNo = edMobileNo.getText().toString();
            // Only an empty field is rejected; spaces alone pass.
            if(mobileNo.equals("")){
                UtilsPref.toToast(getApplicationContext(),"Please Enter "+labelName);
                edMobileNo.requestFocus();
            }else {
                String amount = edAmount.getText().toString();
                // An empty, zero or unreadable amount is rejected here; a positive one goes on to
                // the balance check.
                if (UtilsPref.amountOf(amount) <= 0) {
                    UtilsPref.toToast(getApplicationContext(), "Please Enter Amount to Recharge");
                    edAmount.requestFocus();
                } else {
                    String operator = edOperator.getText().toString();
                    if (operator.equals("")) {
                        UtilsPref.toToast(getApplicationContext(), "Please Choose Operator");
                        edOperator.requestFocus();
                    } else {
                        // An equal amount passes: amount "500" with balance "500" goes on, while
                        // with balance "450.75" it stops at the toast.
                        if (Float.parseFloat(amount)>Float.parseFloat(balance)){
                            UtilsPref.toToast(getApplicationContext(), "Not enough Balance to Transfer");
                        }else {
                            // The nick name is optional and is passed on as typed, possibly empty.
                            String nickName = edNickName.getText().toString();

                            final Dialog dialog = new Dialog(this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            dialog.setContentView(R.layout.proceed_cancel_dialog);


                            Button btProceed = (Button) dialog.findViewById(R.id.btProceed);
                            Button btCancel = (Button) dialog.findViewById(R.id.btCancel);
                            TextView tvSubject=(TextView)dialog.findViewById(R.id.tvSubject);
                            TextView tvMsg=(TextView)dialog.findViewById(R.id.tvMsg);
                            tvSubject.setText("Recharge");
                            // The separator puts the amount on a second line, e.g. "Mobile No :
                            // <number>" followed by " , Amount : 200".
                            tvMsg.setText(labelName+" : "+mobileNo+System.getProperty("line.separator")+" , Amount : "+amount);

                            // The listener receives the strings read above, so edits made after
                            // the dialog opens do not reach it.
                            btProceed.setOnClickListener(new MobileRechargeClickListener(this,nickName,mobileNo, amount, operator, dialog));
                            btCancel.setOnClickListener(new MobileRechargeCancelListener(this,dialog));
                            dialog.show();

                        }
                    }

                }
            }
        }
    }

    public void SelectNickName(View v){
        if(nickNameMenu!=null)
        nickNameMenu .show();
    }

    public void SelectOperator(View v){
        if(operatorMenu !=null)
            operatorMenu.show();
    }

    @Override
    public void onBackPressed() {
        cancelOrExit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);
        // Must follow setContentView, because the binder looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);
        prefs=new AppPrefes(this,"mamba");

        UtilsPref.setBg(bt_cancel,Color.rgb(246,63,63));
        UtilsPref.setBg(bt_recharge,Color.rgb(2,175,59));


        Bitmap bitmap =prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(bitmap);

        // getExtras() is null for an Intent without extras, so the caller must supply AcNo,
        // RechargeType and Balance.
        acNo=getIntent().getExtras().getString("AcNo");
        rechargeType=getIntent().getExtras().getString("RechargeType");
        Resources resources=tvAcNo.getContext().getResources();

        String rs=resources.getString(R.string.Rs);
        balance=getIntent().getExtras().getString("Balance");
        // Shows "SB <acNo>" and four spaces, then the Rs string and the balance, which is read
        // from the extras a second time.
        tvAcNo.setText("SB "+acNo+"    "+rs+getIntent().getExtras().getString("Balance"));

        // Assumes the grandparent of tvAcNo is a ViewGroup; the cast fails otherwise.
        UtilsPref.changeFonts((ViewGroup) tvAcNo.getParent().getParent(),this);
        switch (rechargeType){
            case "TopUP":
                tvBankName.setText(" Mobile Recharge");
                break;
            case "DTH":
                tvBankName.setText(" DTH Recharge");
                tvMobileNo.setText("Viewing Card Number (VCN)");
                tvOperator.setText("DTH Operator Company");
                break;
            case "DataCard":
                tvBankName.setText(" Data Card Recharge");
                tvMobileNo.setText("Data Card Number");
                tvOperator.setText("Data Card Operator Company");
                break;
        }

        // Nothing in this class hides the progress bar again, and the second call below only
        // repeats this one.
        pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "GetNickNames");
        params.put("ServiceType", rechargeType);
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));


        // The two posts go out back to back without waiting for each other, so their callbacks may
        // arrive in either order.
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new MobileNickNameCallback(this));

        pbLoading.setVisibility(View.VISIBLE);
        RequestParams operatorParams = new RequestParams();
        operatorParams.put("RequestID", "GetOperators");
        operatorParams.put("ServiceType", rechargeType);
        operatorParams.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        operatorParams.put("CustomerID", prefs.getData(UtilsPref.CustomerID));


        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), operatorParams, new MobileOperatorCallback(this));


    }
}

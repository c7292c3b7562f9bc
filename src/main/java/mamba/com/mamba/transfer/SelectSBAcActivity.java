/*
 * Screen where the user picks an SB account and sees its balance before going on to the payment,
 * transfer or recharge screen named by the launching intent's "from" extra. onCreate posts a
 * GetSBAcs request and getSBBalance posts GetSBBalance for a chosen account number; both set
 * requestPending first. While that flag is true, back, Cancel and ContinuePro only show a wait
 * toast. ContinuePro passes the account number, the balance text and a recharge type to the next
 * screen, then finishes this one.
 */
package mamba.com.mamba.transfer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public class SelectSBAcActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.ed_sb_ac_no)
    EditText edSbAcNo;
    @Bind(R.id.ed_balance)
    EditText edBalance;

    @Bind(R.id.bt_cancel)
    Button bt_cancel;
    @Bind(R.id.bt_continue)
    Button bt_continue;

    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    /**
     * Preferences store named "mamba", read for the login sequence number, customer id, server URL
     * and bank logo.
     */
    public AppPrefes prefs;
    /**
     * Menu shown by SelectAccount. No code in this class assigns it, so a tap does nothing until
     * it is set elsewhere.
     */
    PopupMenu accountMenu;
    /**
     * True from the moment a request is posted; handleBack and ContinuePro refuse to proceed while
     * it is set.
     */
    boolean requestPending=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sb_ac);
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");

        UtilsPref.setBg(bt_cancel, Color.rgb(246, 63, 63));
        UtilsPref.setBg(bt_continue, Color.rgb(2, 175, 59));
        tvBankName.setText(" Select SB A/c");
        // Applies the app fonts to the view two levels above the bank name text, which must be a
        // ViewGroup or the cast fails.
        UtilsPref.changeFonts((ViewGroup) tvBankName.getParent().getParent(), SelectSBAcActivity.this);

        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);

        pbLoading.setVisibility(View.VISIBLE);

        RequestParams params = new RequestParams();
        params.put("RequestID", "GetSBAcs");
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));
        // Set before the post so a back press during the account list request is refused instead
        // of closing the screen.
        requestPending = true;
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new SelectAcCallback(this));
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Shared by onBackPressed and Cancel: shows a wait toast while a request is pending, otherwise
     * closes the screen.
     */
    private void handleBack() {
        if (requestPending) {
            UtilsPref.toToast(getApplicationContext(), "Request pending . .Please wait");
        } else {
            finish();
        }
    }

    /**
     * Requests the balance of the chosen SB account.
     *
     * @param acNo SB account number
     */
    void getSBBalance(String acNo) {
        // An empty account number posts nothing and leaves requestPending and the progress bar
        // unchanged. The customer id is handed to BalanceCallback as well as sent with the
        // request.
        if (!acNo.equals("")) {
            pbLoading.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams();
            params.put("RequestID", "GetSBBalance");
            params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
            params.put("AcNo", acNo);
            String customerId = prefs.getData(UtilsPref.CustomerID);
            params.put("CustomerID", customerId);
            requestPending = true;
            ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new BalanceCallback(this, customerId));
        }
    }

    public void Cancel(View view) {
        handleBack();
    }

    public void ContinuePro(View view) {
        if (requestPending) {
            UtilsPref.toToast(getApplicationContext(), "Request pending . .Please wait");
        } else {
            if (edSbAcNo.getText().toString().equals("")) {
                UtilsPref.toToast(getApplicationContext(), "Please Choose SB A/c");
            } else {
                String bal = edBalance.getText().toString();
                String rechargeType = "";
                // Only an empty field or the exact text "0" is refused; a value such as "0.00"
                // equals neither and goes through.
                if (bal.equals("") || bal.equals("0")) {
                    UtilsPref.toToast(getApplicationContext(), "Please choose an account with sufficient balance");
                } else {
                    // MobileRechargeActivity with an empty recharge type is the fallback when
                    // "from" matches no case.
                    Class act = MobileRechargeActivity.class;
                    Bundle extras = getIntent().getExtras();
                    // The launching intent must carry extras with a "from" string, since switching
                    // on a null string throws NullPointerException; each launcher in these files
                    // passes one. Only the three recharge cases set rechargeType, for example
                    // "DTHRecharge" sends "DTH", while the others send an empty string.
                    switch (extras.getString("from")) {
                        case "MobileTopUp":
                            act = MobileRechargeActivity.class;
                            rechargeType = "TopUP";
                            break;
                        case "DTHRecharge":
                            act = MobileRechargeActivity.class;
                            rechargeType = "DTH";
                            break;
                        case "DataCardRecharge":
                            act = MobileRechargeActivity.class;
                            rechargeType = "DataCard";
                            break;
                        case "SBtoSB":
                            act = SBtoSBActivity.class;
                            break;
                        case "FDInterestSB":
                            act = FDInterestActivity.class;
                            break;
                        case "SBToLoan":
                            act = SBtoLoan.class;
                            break;
                        case "RTGS":
                            act = RTGSActivity.class;
                            break;
                        case "KSEBBill":
                            act = KSEBBillActivity.class;
                            break;
                        case "BSNLBill":
                            act = BSNLBillActivity.class;
                            break;
                        case "MobileBill":
                            act = MobileBillActivity.class;
                            break;
                        default:
                            break;
                    }
                    Intent intent = new Intent(SelectSBAcActivity.this, act);
                    intent.putExtra("AcNo", edSbAcNo.getText().toString());
                    intent.putExtra("Balance", edBalance.getText().toString());
                    intent.putExtra("RechargeType", rechargeType);
                    startActivity(intent);
                    // Finishing here after starting the next screen means going back from that
                    // screen skips account selection.
                    finish();
                }
            }
        }
    }

    public void SelectAccount(View view) {
        if (accountMenu != null) {
            accountMenu.show();
        }
    }
}

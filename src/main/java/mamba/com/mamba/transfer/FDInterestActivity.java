/*
 * Lets the user pick fixed deposits whose interest is due and transfer that interest to the SB
 * account given in the starting intent. onCreate binds the views, sets up the list and the
 * cbFdInterest listener, and posts a GetFDIntDue request handled by FDInterestLoadCallback.
 * Transfer joins the FD numbers of the checked rows. When at least one row is checked, it opens a
 * proceed/cancel dialog showing the account and totalInterest. The transferPending flag blocks
 * transfers, cancelling and back navigation while set.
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
import android.widget.CheckBox;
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

public class FDInterestActivity extends TimeoutActivity {
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_ac_no)
    TextView tvAcNo;
    @Bind(R.id.tv_interest_total)
    TextView tvInterestTotal;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.cbFdInterest)
    CheckBox cbFdInterest;
    @Bind(R.id.bt_cancel)
    Button bt_cancel;
    @Bind(R.id.bt_transfer)
    Button bt_transfer;
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    /**
     * Entry i records whether fdList item i is checked; Transfer and the adapter both read the two
     * lists by the same index.
     */
    ArrayList<Boolean> checkedItems = new ArrayList<>();
    int totalInterest;
    AppPrefes prefs;
    boolean transferPending;
    List<DetailFdInt> fdList;
    String acNo;
    /**
     * Comma-separated FD numbers chosen in the last Transfer call, or null when none were checked;
     * the proceed listener is given only this activity and the dialog.
     */
    String selectedFdNos;

    /**
     * Used by Cancel and the back key, so both leave only when no transfer is pending.
     */
    private void handleBackPress() {
        if (transferPending)
            UtilsPref.toToast(getApplicationContext(), "Transfer Request not completed . .Please wait");
        else {
            finish();
        }
    }

    public void Cancel(View v) {
        handleBackPress();

    }

    public void Transfer(View v) {
        if (transferPending)
            UtilsPref.toToast(getApplicationContext(), "Previous Transfer Request not completed");
        else {
            // Reset first so numbers from an earlier call are not carried over. For example,
            // checkedItems true, false, true with FD numbers F1, F2, F3 gives "F1,F3".
            selectedFdNos = null;
            for (int i = 0; i < checkedItems.size(); i++) {
                if (checkedItems.get(i)) {
                    if (selectedFdNos == null)
                        selectedFdNos = fdList.get(i).FDNo;
                    else
                        selectedFdNos += "," +  fdList.get(i).FDNo;
                }
            }
            // Still null means no row was checked, which also covers an empty list.
            if (selectedFdNos == null)
                UtilsPref.toToast(getApplicationContext(), "No Interest to Transfer");
            else {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.proceed_cancel_dialog);
                Button btProceed = (Button) dialog.findViewById(R.id.btProceed);
                Button btCancel = (Button) dialog.findViewById(R.id.btCancel);
                TextView tvSubject = (TextView) dialog.findViewById(R.id.tvSubject);
                TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);

                tvSubject.setText("FD Interest Transfer");
                // The dialog shows the totalInterest field as it stands, not a sum computed from
                // the selection in this method.
                tvMsg.setText("SB A/c : " + acNo + System.getProperty("line.separator")
                        + " , Interest : " + totalInterest);
                btProceed.setOnClickListener(new FDIntTransferClickListener(this, dialog));
                btCancel.setOnClickListener(new FDIntCancelListener(this, dialog));
                dialog.show();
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
        setContentView(R.layout.activity_fdinterest);
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");
        tvBankName.setText(" FD Interest to SB");
        UtilsPref.setBg(bt_cancel,Color.rgb(246, 63, 63));
        UtilsPref.setBg(bt_transfer,Color.rgb(2, 175, 59));
        // Fonts apply to every view under the grandparent of tvBankName, and the cast needs that
        // ancestor to be a ViewGroup.
        ViewGroup vg = (ViewGroup) tvBankName.getParent().getParent();
        UtilsPref.changeFonts(vg, this);
        acNo = getIntent().getExtras().getString("AcNo");
        String rs = tvAcNo.getContext().getResources().getString(R.string.Rs);
        // The balance is only displayed and not kept, while acNo is stored for the dialog; the
        // extras must be present with both keys.
        tvAcNo.setText("SB " + acNo + "    " + rs + getIntent().getExtras().getString("Balance"));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager( this );
        recyclerview.setLayoutManager( mLayoutManager );
        cbFdInterest.setOnCheckedChangeListener(new FDInterestCheckedListener(this));
        Bitmap bitmap = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(bitmap);
        // Call and set the interest details of the user
        pbLoading.setVisibility(View.VISIBLE);
        // The request carries the login sequence number and customer id from preferences and is
        // posted to the CBSURL address, with FDInterestLoadCallback receiving the reply.
        RequestParams params = new RequestParams();
        params.put("RequestID", "GetFDIntDue");
        params.put("LoginSeqNo",prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID",  prefs.getData(UtilsPref.CustomerID));

        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new FDInterestLoadCallback(this));

    }
}

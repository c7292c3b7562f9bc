/*
 * Lists the transactions of one loan account. onCreate shows the bank header and the account
 * number from the launching intent and prepares the recycler view. It then posts a LoanTxnLast
 * request to the CBSURL stored in prefs, and LoansDetailCallback receives the reply together with
 * the customer ID.
 */
package mamba.com.mamba;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import java.util.List;

import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.tabs.DetailLoans;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class LoansDetailActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    @Bind(R.id.pb_loading)
    ProgressBar pb_loading;

    public void Back(View v) {

        finish();
    }

    @Bind(R.id.tv_ac_no)
    TextView tv_ac_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_detail);
        ButterKnife.bind(this);
        prefs = new AppPrefes(LoansDetailActivity.this, "mamba");

        tv_bank_name.setText(prefs.getData(UtilsPref.BNAME));

        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);

        // Precondition: the intent carries an extras bundle with acno; the same bundle supplies
        // all, FromDt and ToDt below.
        tv_ac_no.setText("Account No : " + getIntent().getExtras().getString("acno"));

        UtilsPref.changeFonts((ViewGroup) tv_bank_name.getParent().getParent(), LoansDetailActivity.this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(LoansDetailActivity.this);
        // stackFromEnd anchors the list at the bottom, so the last items are in view when the list
        // first appears.
        layoutManager.setStackFromEnd(true);
        rv.setLayoutManager(layoutManager);
        rv.addOnScrollListener(new LoansScrollListener(LoansDetailActivity.this, layoutManager));

        pb_loading.setVisibility(View.VISIBLE);

        RequestParams params = new RequestParams();
        params.put("RequestID", "LoanTxnLast");

        boolean isAll = getIntent().getExtras().getBoolean("all");

        // ReqScope starts as All, and for a period request the put below replaces it with Period.
        // Because getBoolean returns false for a missing all extra, an intent without that extra
        // asks for the FromDt to ToDt range.
        params.put("ReqScope", "All");

        if (!isAll) {
            String fromDate = getIntent().getExtras().getString("FromDt");
            String toDate = getIntent().getExtras().getString("ToDt");
            params.put("ReqScope", "Period");
            params.put("FromDt", fromDate);
            params.put("ToDt", toDate);
        }

        params.put("AcNo", getIntent().getExtras().getString("acno"));
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));
        String customerId = prefs.getData(UtilsPref.CustomerID);

        // customerId is read separately and handed to the callback, as well as being sent in the
        // request.
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new LoansDetailCallback(LoansDetailActivity.this, customerId));
    }

    List<DetailLoans> details;

    @Bind(R.id.recyclerview)
    RecyclerView rv;

    boolean firstLoad = true;
    LoansDetailActivity$SimpleStringRecyclerViewAdapter adapter;
    public AppPrefes prefs;
}

/*
 * Lists the transactions of one account, named by the acno extra, and can request and show the
 * details of a single transaction. onCreate shows the bank name, logo and account number, sets up
 * a bottom-anchored list with SbdTxnLoadMoreListener, and posts the SBCADDTxnsLast request through
 * ChangePinHandler with SbddResponseHandler as its callback. loadTxnDetails posts GetSBTxnDetails
 * for one key number with SbdTxnDetailCallback, and showMessageDialog displays a subject and a
 * message in a dialog. The request parameters come from the extras that PeriodActivity.Show sets
 * and from the stored login data.
 */
package mamba.com.mamba;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import java.util.List;

import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.tabs.DetailSBCADD;
import mamba.com.mamba.utils.UtilsPref;

public class SBDDDetailActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @Bind(R.id.tv_ac_no)
    TextView tv_ac_no;

    @Bind(R.id.pb_loading)
    ProgressBar pb_loading;

    @Bind(R.id.recyclerview)
    RecyclerView rv;


    SBDDDetailActivity$SimpleStringRecyclerViewAdapter adapter;
    List<DetailSBCADD> txnList;
    boolean initialLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbdddetail);
        ButterKnife.bind(this);

        tv_bank_name.setText(prefs.getData(UtilsPref.BNAME));
        Bitmap myLogo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(myLogo);
        tv_ac_no.setText("Account No : " + getIntent().getExtras().getString("acno"));
        UtilsPref.changeFonts((ViewGroup) tv_bank_name.getParent().getParent(), this);

        android.support.v7.widget.LinearLayoutManager llm = new android.support.v7.widget.LinearLayoutManager(this);
        // stackFromEnd anchors the content to the bottom of the RecyclerView, so a short list sits
        // at the foot of the screen rather than the top.
        llm.setStackFromEnd(true);
        rv.setLayoutManager(llm);
        rv.addOnScrollListener(new SbdTxnLoadMoreListener(this, llm));

        pb_loading.setVisibility(View.VISIBLE);

        RequestParams params = new RequestParams();
        params.put("RequestID","SBCADDTxnsLast");
        // getBoolean returns false when the all extra is absent, which selects the Period branch.
        boolean ReqScope=getIntent().getExtras().getBoolean("all");
        // All is the default scope. In the Period branch, the second put under the same key
        // replaces it and adds FromDt and ToDt exactly as PeriodActivity formatted them.
        params.put("ReqScope","All");
        if(!ReqScope)
        {
            String FromDt=getIntent().getExtras().getString("FromDt");
            String ToDt=getIntent().getExtras().getString("ToDt");
            params.put("ReqScope","Period");
            params.put("FromDt",FromDt);
            params.put("ToDt",ToDt);
        }
        params.put("AcNo", getIntent().getExtras().getString("acno"));
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));

        String customerId=prefs.getData(UtilsPref.CustomerID);
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new SbddResponseHandler(this,customerId));

    }




    public void Back(View view) {
        finish();
    }

    // Shows a borderless dialog with a subject and a message, closed by its done button
    void showMessageDialog(Context context, String subject, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the message_detail layout's own background show
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.message_detail);
        Button btDone = (Button) dialog.findViewById(R.id.btDone);
        TextView tvSubject = (TextView) dialog.findViewById(R.id.tvSubject);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        tvSubject.setText(subject);
        tvMsg.setText(message);
        btDone.setOnClickListener(new DialogCancelClickListener(this, dialog));
        dialog.show();
    }

    // Requests the details of one transaction of this account
    void loadTxnDetails(String keyNo) {
        pb_loading.setVisibility(View.VISIBLE);

        RequestParams params = new RequestParams();
        params.put("RequestID","GetSBTxnDetails");
        params.put("AcNo", getIntent().getExtras().getString("acno"));
        // keyNo selects the single transaction; the account, login sequence number and customer id
        // are sent the same way as in the list request.
        params.put("KeyNo", keyNo);
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));

        String customerId=prefs.getData(UtilsPref.CustomerID);
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new SbdTxnDetailCallback(this,customerId));
    }



}

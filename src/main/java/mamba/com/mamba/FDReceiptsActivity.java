/*
 * Shows the transactions of one fixed-deposit account. onCreate binds the views and fills the
 * header from stored preferences and the "acno" extra. It then sets a bottom-stacked layout
 * manager, shows the progress bar, and posts an "FDTxns" request for that account with the login
 * sequence number and customer id. Unlike the interest and group screens, it sends no scope or
 * date range and adds no scroll listener. The reply goes to FdReceiptsCallback, which is built
 * with this activity and the customer id.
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
import mamba.com.mamba.tabs.DetailFDReceipt;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class FDReceiptsActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @Bind(R.id.tv_ac_no)
    TextView tv_ac_no;
    public AppPrefes prefs;
    @Bind(R.id.pb_loading)
    ProgressBar pb_loading;
    @Bind(R.id.recyclerview)
    RecyclerView rv;
    FdReceiptsAdapter adapter;
    List<DetailFDReceipt> receiptList;

    /**
     * Has the public void method(View) signature that a layout onClick attribute needs.
     */
    public void Back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fdreceipts);
        // Must follow setContentView, because the views are looked up in the layout just set.
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");

        tv_bank_name.setText(prefs.getData(UtilsPref.BNAME));
        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);
        // getExtras() is read without a check, so the activity must be started with extras that
        // include "acno".
        tv_ac_no.setText("Account No : "+getIntent().getExtras().getString("acno"));
        UtilsPref.changeFonts((ViewGroup) tv_bank_name.getParent().getParent(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end anchors the rows to the bottom of the list area.
        layoutManager.setStackFromEnd(true);
        rv.setLayoutManager(layoutManager);
        pb_loading.setVisibility(View.VISIBLE);
        RequestParams params=new RequestParams();
        params.put("RequestID", "FDTxns");
        params.put("AcNo",getIntent().getExtras().getString("acno"));
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));
        String customerId=prefs.getData(UtilsPref.CustomerID);
        String urlpath=prefs.getData(UtilsPref.CBSURL);
        // The target URL comes from preferences, so that value must be stored before this screen
        // opens.
        ChangePinHandler.post(urlpath, params, new FdReceiptsCallback(this, customerId));


    }


}

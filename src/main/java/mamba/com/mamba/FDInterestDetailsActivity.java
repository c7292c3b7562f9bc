/*
 * Shows the interest entries of one fixed-deposit account. onCreate binds the views and fills the
 * header with the stored bank name and logo and the "acno" extra. It then sets up a bottom-stacked
 * list with a scroll listener, shows the progress bar, and posts an "FDInterestLast" request to
 * the URL kept in preferences. The request scope is either all entries or the period given by the
 * FromDt and ToDt extras. The reply goes to FdInterestCallback, which is built with this activity
 * and the customer id.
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
import mamba.com.mamba.tabs.DetailFDInterest;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class FDInterestDetailsActivity extends TimeoutActivity {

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
    FDInterestDetailsActivity$SimpleStringRecyclerViewAdapter adapter;
    List<DetailFDInterest> interestList;
    boolean initialLoad = true;

    /**
     * Has the public void method(View) signature that a layout onClick attribute needs.
     */
    public void Back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fdinterest_details);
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
        rv.addOnScrollListener(new FdInterestScrollListener(this, layoutManager));
        pb_loading.setVisibility(View.VISIBLE);
        RequestParams params=new RequestParams();
        params.put("RequestID", "FDInterestLast");
        // getBoolean returns false when "all" is absent, which selects the Period branch.
        boolean all=getIntent().getExtras().getBoolean("all");
        // "All" is put first as the default; a second put on the same key in the Period branch
        // replaces it. For example, all=false with FromDt and ToDt sends ReqScope=Period plus both
        // dates.
        params.put("ReqScope","All");
        if(!all){
            String fromDate=getIntent().getExtras().getString("FromDt");
            String toDate=getIntent().getExtras().getString("ToDt");
            params.put("ReqScope","Period");
            params.put("FromDt",fromDate);
            params.put("ToDt",toDate);
        }

        params.put("AcNo",getIntent().getExtras().getString("acno"));
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));
        String customerId=prefs.getData(UtilsPref.CustomerID);
        String urlpath=prefs.getData(UtilsPref.CBSURL);
        // The customer id is passed to the callback as well as being sent in the request.
        ChangePinHandler.post(urlpath, params, new FdInterestCallback(this, customerId));


    }


}

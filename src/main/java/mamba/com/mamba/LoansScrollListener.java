/*
 * Pages in earlier loan transactions when the user scrolls to the top of the LoansDetailActivity
 * list. The activity's firstLoad flag gates each request: this listener clears the flag and posts
 * a LoanTxnPre request to the stored CBSURL. LoansDetailResponseHandler then prepends the reply to
 * the list. The request asks for records before the key of the current top item, limited to the
 * period in the intent extras unless the "all" extra is true.
 */
package mamba.com.mamba;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.utils.UtilsPref;

final class LoansScrollListener extends RecyclerView.OnScrollListener {
    private LoansDetailActivity activity;
    private LinearLayoutManager layoutManager;

    LoansScrollListener(LoansDetailActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    // Loads earlier transactions once the list is scrolled to its first item
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.firstLoad && layoutManager.findFirstVisibleItemPosition() == 0) {
            // Cleared before posting so further scroll events send no duplicate request.
            // LoansDetailResponseHandler sets it again on a full page or a failure.
            activity.firstLoad = false;
            LoansDetailActivity loansDetailActivity = activity;
            // A top KeyNo of "0" sends no request and leaves firstLoad false, so this listener
            // asks for nothing more.
            if (!loansDetailActivity.details.get(0).KeyNo.equals("0")) {
                loansDetailActivity.pb_loading.setVisibility(View.VISIBLE);
                RequestParams para = new RequestParams();
                para.put("RequestID", "LoanTxnPre");
                para.put("ReqScope", "All");
                // getExtras must be non-null here. With "all" false, the scope is overwritten from
                // "All" to the FromDt..ToDt period.
                if (!loansDetailActivity.getIntent().getExtras().getBoolean("all")) {
                    String frm_dt = loansDetailActivity.getIntent().getExtras().getString("FromDt");
                    String to_dt = loansDetailActivity.getIntent().getExtras().getString("ToDt");
                    para.put("ReqScope", "Period");
                    para.put("FromDt", frm_dt);
                    para.put("ToDt", to_dt);
                }
                para.put("FirstKey", loansDetailActivity.details.get(0).KeyNo);
                para.put("AcNo", loansDetailActivity.getIntent().getExtras().getString("acno"));
                // This is the hashed sequence number saved by the previous reply; the response
                // handler replaces it with a new one.
                para.put("LoginSeqNo", loansDetailActivity.prefs.getData(UtilsPref.Lsno));
                para.put("CustomerID", loansDetailActivity.prefs.getData(UtilsPref.CustomerID));
                String customerId = loansDetailActivity.prefs.getData(UtilsPref.CustomerID);
                ChangePinHandler.post((loansDetailActivity.prefs.getData(UtilsPref.CBSURL)), para, new LoansDetailResponseHandler(loansDetailActivity, customerId));
            }
            Log.v("...", "First Item Wow !");
        }
    }
}

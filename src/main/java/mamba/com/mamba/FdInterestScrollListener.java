/*
 * Loads more interest rows when the user scrolls to the top of FDInterestDetailsActivity's list.
 * The activity's initialLoad flag gates it: the first scroll event that finds item 0 visible
 * clears the flag. Unless the top row's KeyNo is "0", that event then posts an FDInterestPre
 * request anchored on that row's IntUpto. FdInterestPageCallback receives the reply and decides
 * whether to set the flag again, so at most one such request is in flight.
 */
package mamba.com.mamba;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.utils.UtilsPref;

class FdInterestScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private FDInterestDetailsActivity activity;

    FdInterestScrollListener(FDInterestDetailsActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.initialLoad) {
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                // Cleared before posting so the many scroll events that follow while the request
                // runs do not send duplicates; the callback may set it again.
                activity.initialLoad = false;
                // Reads the top row, so interestList must hold at least one row while initialLoad
                // is true; a top KeyNo of "0" ends paging with the flag left false.
                if (!activity.interestList.get(0).KeyNo.equals("0")) {

                    activity.pb_loading.setVisibility(View.VISIBLE);
                    RequestParams params = new RequestParams();
                    params.put("RequestID", "FDInterestPre");
                    params.put("ReqScope", "All");
                    // getBoolean returns false when "all" is absent, so a missing extra selects
                    // the period scope and sends FromDt and ToDt.
                    if (!activity.getIntent().getExtras().getBoolean("all")) {
                        String fromDate = activity.getIntent().getExtras().getString("FromDt");
                        String toDate = activity.getIntent().getExtras().getString("ToDt");
                        // Putting the same key again replaces the "All" set above, so the request
                        // carries a single ReqScope.
                        params.put("ReqScope", "Period");
                        params.put("FromDt", fromDate);
                        params.put("ToDt", toDate);
                    }
                    params.put("FirstIntUpto", activity.interestList.get(0).IntUpto);
                    params.put("AcNo", activity.getIntent().getExtras().getString("acno"));
                    // Sends the sequence value saved by the last reply; the page callback replaces
                    // it using this reply's LogSeqNo.
                    params.put("LoginSeqNo", activity.prefs.getData(UtilsPref.Lsno));
                    params.put("CustomerID", activity.prefs.getData(UtilsPref.CustomerID));
                    // The customer ID is read again here and handed to the callback, which uses
                    // its first and last five characters to build the next sequence value.
                    String seedKey = activity.prefs.getData(UtilsPref.CustomerID);
                    ChangePinHandler.post(activity.prefs.getData(UtilsPref.CBSURL), params,
                            new FdInterestPageCallback(activity, seedKey));
                }
            }
        }
    }
}

/*
 * Handles a further page of interest rows requested by FdInterestScrollListener. It hides the
 * indicator, parses the page, saves the next login sequence value when the page has rows, and
 * inserts the rows at the top of the activity's interestList before telling the adapter about the
 * inserted range. The activity's initialLoad flag, cleared by the scroll listener before the
 * request, is set again only as decided here, which controls whether reaching the top asks for
 * another page.
 */
package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.tabs.DetailFDInterest;
import mamba.com.mamba.utils.UtilsPref;

class FdInterestPageCallback implements ResponseCallback {

    private FDInterestDetailsActivity activity;
    private String seedKey;

    FdInterestPageCallback(FDInterestDetailsActivity activity, String seedKey) {
        this.activity = activity;
        this.seedKey = seedKey;
    }

    @Override
    public void onResponse(String result, boolean success) {
        activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            Type collectionType = new FdInterestPageTypeToken(this).getType();
            List<DetailFDInterest> page = new Gson().fromJson(result, collectionType);

            // Next login sequence value: tail of the customer ID + returned LogSeqNo + head of the customer ID
            // An empty page carries none and leaves paging stopped.
            if (!page.isEmpty()) {
                String logSeqNo = page.get(0).LogSeqNo;
                String newSeed = seedKey.substring(seedKey.length() - 5) + logSeqNo
                        + seedKey.substring(0, 5);
                activity.prefs.SaveData(UtilsPref.Lsno,
                        ChangePinHandler.sha1Hex(newSeed));
            }

            // Rows go in at index 0 because the listener requests this page when the top of the
            // list is reached; list and adapter must change together or the view's positions
            // drift.
            activity.interestList.addAll(0, page);
            // Notifying just the inserted range, e.g. positions 0 to 9 for ten rows, keeps
            // existing rows in place; an empty page notifies nothing.
            activity.adapter.notifyItemRangeInserted(0, page.size());
            // Paging is re-armed only when the new top row's KeyNo is "1"; any other value, or an
            // empty page, leaves initialLoad false.
            if (!page.isEmpty() && page.get(0).KeyNo.equals("1"))
                activity.initialLoad = true;
        } else {
            // A failed request re-arms loading, so the next visit to the top asks again.
            activity.initialLoad = true;
        }
    }
}

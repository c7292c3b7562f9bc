/*
 * Handles a further page of group transactions requested by GroupTxnScrollListener. It hides the
 * indicator, parses the page, saves the next login sequence value when rows came back, and inserts
 * the rows at the top of the activity's groupList with a matching range notification. Whether
 * initialLoad is set again, and so whether reaching the top asks for more, depends on the page
 * size or on failure.
 */
package mamba.com.mamba;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.tabs.DetailGroupDetail;
import mamba.com.mamba.utils.UtilsPref;

class GroupTxnPageCallback implements ResponseCallback {

    private GroupDetailActivity activity;
    private String seedKey;

    GroupTxnPageCallback(GroupDetailActivity activity, String seedKey) {
        this.activity = activity;
        this.seedKey = seedKey;
    }

    @Override
    public void onResponse(String result, boolean success) {
        activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            Type collectionType = new GroupTxnPageTypeToken(this).getType();
            List<DetailGroupDetail> page = new Gson().fromJson(result, collectionType);

            // Next login sequence value: tail of the customer ID + returned LogSeqNo + head of the customer ID
            // An empty page carries none and leaves paging stopped.
            if (!page.isEmpty()) {
                String logSeqNo = page.get(0).LogSeqNo;
                String newSeed = seedKey.substring(seedKey.length() - 5) + logSeqNo
                        + seedKey.substring(0, 5);
                activity.prefs.SaveData(UtilsPref.Lsno,
                        ChangePinHandler.sha1Hex(newSeed));
            }

            // Logs the list size before the merge, e.g. 10 here and 20 after a full page is added.
            Log.v("...", "list_session !" + activity.groupList.size());
            // Prepends because the page was asked for when the top was reached; the list and the
            // range notification below must agree or positions go wrong.
            activity.groupList.addAll(0, page);
            activity.adapter.notifyItemRangeInserted(0, page.size());
            // Only a page of exactly 10 rows re-arms loading; 0 to 9 rows leaves initialLoad
            // false, so scrolling to the top sends nothing more.
            if (page.size() == 10)
                activity.initialLoad = true;
        } else {
            // A failed request re-arms loading, so the next visit to the top asks again.
            activity.initialLoad = true;
        }
    }
}

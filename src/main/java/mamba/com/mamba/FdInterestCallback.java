/*
 * Handles the first set of fixed-deposit interest rows for FDInterestDetailsActivity. It hides the
 * loading indicator, parses the JSON array into the activity's interestList, stores the next login
 * sequence value in preferences, then creates the adapter over that same list.
 * FdInterestPageCallback later prepends further pages into this list and notifies this adapter, so
 * both must refer to the same objects.
 */
package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import mamba.com.mamba.utils.UtilsPref;

class FdInterestCallback implements ResponseCallback {

    private FDInterestDetailsActivity activity;
    private String seedKey;

    FdInterestCallback(FDInterestDetailsActivity activity, String seedKey) {

        this.activity = activity;
        this.seedKey = seedKey;
    }

    @Override
    public void onResponse(String result, boolean success) {
        activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            Type collectionType = new FdInterestTypeToken(this).getType();
            activity.interestList = new Gson().fromJson(result, collectionType);

            // Next login sequence value: tail of the customer ID + returned LogSeqNo + head of the customer ID
            // An empty list carries no sequence number and is shown as it is.
            if (!activity.interestList.isEmpty()) {
                String logSeqNo = activity.interestList.get(0).LogSeqNo;
                // Example: seedKey "ABCDEFGHIJ" and LogSeqNo "42" give "FGHIJ42ABCDE", which goes
                // through ChangePinHandler.sha1Hex before saving; seedKey needs at least five
                // characters or substring throws.
                String newSeed = seedKey.substring(seedKey.length() - 5) + logSeqNo + seedKey.substring(0, 5);
                activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(newSeed));
            }

            // The adapter and list are stored on the activity because the scroll listener and page
            // callback reach them there.
            activity.adapter = new FDInterestDetailsActivity$SimpleStringRecyclerViewAdapter(activity, activity.interestList);
            activity.rv.setAdapter(activity.adapter);
        }
    }
}

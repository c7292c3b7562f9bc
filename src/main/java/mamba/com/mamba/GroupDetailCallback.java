/*
 * Handles the first page of group transactions for GroupDetailActivity. It hides the loading
 * indicator, parses the JSON array into the activity's groupList, saves the next login sequence
 * value when there are rows, and sets a new adapter over that list. GroupTxnPageCallback later
 * prepends pages to the same groupList and notifies this adapter, which is why both are stored on
 * the activity.
 */
package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import mamba.com.mamba.utils.UtilsPref;

class GroupDetailCallback implements ResponseCallback {

    private GroupDetailActivity activity;
    private String seedKey;

    GroupDetailCallback(GroupDetailActivity activity, String seedKey) {

        this.activity = activity;
        this.seedKey = seedKey;
    }

    @Override
    public void onResponse(String result, boolean success) {
        activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            Type collectionType = new GroupDetailTypeToken(this).getType();
            activity.groupList = new Gson().fromJson(result, collectionType);
            // Next login sequence value: tail of the customer ID + returned LogSeqNo + head of the customer ID
            // An empty list carries no sequence number and is shown as it is.
            if (!activity.groupList.isEmpty()) {
                String logSeqNo = activity.groupList.get(0).LogSeqNo;
                // Example: seedKey "ABCDEFGHIJ" and LogSeqNo "42" yield "FGHIJ42ABCDE"; a seedKey
                // shorter than five characters makes substring throw.
                String newSeed = seedKey.substring(seedKey.length() - 5) + logSeqNo
                        + seedKey.substring(0, 5);

                activity.prefs.SaveData(UtilsPref.Lsno,
                        ChangePinHandler.sha1Hex(newSeed));
            }
            // Created even for an empty list, so the screen shows no rows rather than keeping a
            // previous adapter.
            activity.adapter = new GroupDetailActivity$SimpleStringRecyclerViewAdapter(activity, activity.groupList);
            activity.rv.setAdapter(activity.adapter);
        }
    }
}

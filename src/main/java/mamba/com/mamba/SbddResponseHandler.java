/*
 * Handles the transaction list reply for SBDDDetailActivity. The reply replaces txnList, and a new
 * adapter over it is set on the RecyclerView. The first entry's LogSeqNo becomes the new stored
 * session number.
 */
package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import mamba.com.mamba.utils.UtilsPref;

final class SbddResponseHandler implements ResponseCallback {
    private SBDDDetailActivity activity;
    private String customerId;

    SbddResponseHandler(SBDDDetailActivity activity, String customerId) {
        this.activity = activity;
        this.customerId = customerId;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            Type listType = new SbddTypeToken(this).getType();
            activity.txnList = new Gson().fromJson(result, listType);
            // An empty list carries no sequence number and is shown as it is.
            if (!activity.txnList.isEmpty()) {
                String logSeqNo = activity.txnList.get(0).LogSeqNo;
                // Same salting as at login: the last five ID characters, the sequence number, then
                // the first five, hashed by ChangePinHandler.sha1Hex.
                String newSeed = customerId
                        .substring(customerId.length() - 5) + logSeqNo
                        + customerId.substring(0, 5);
                activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(newSeed));
            }
            activity.adapter = new SBDDDetailActivity$SimpleStringRecyclerViewAdapter(activity, activity, activity.txnList);
            activity.rv.setAdapter(activity.adapter);
        }
    }
}

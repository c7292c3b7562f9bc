package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import mamba.com.mamba.utils.UtilsPref;

/**
 * Replaces the transaction list with the reply and rolls the stored session number from its first
 * entry.
 */
final class SbddResponseHandler implements ResponseCallback {
    private SBDDDetailActivity activity;
    private String customerId;

    SbddResponseHandler(SBDDDetailActivity activity, String customerId) {
        this.activity = activity;
        this.customerId = customerId;
    }

    @Override
    public final void onResponse(String txo, boolean status) {
        activity.pb_loading.setVisibility(View.GONE);
        if (status) {
            Type messageListType = new SbddTypeToken(this).getType();
            Gson gson = new Gson();
            activity.txnList = gson.fromJson(txo.toString(), messageListType);
            // An empty list carries no sequence number and is shown as it is.
            if (!activity.txnList.isEmpty()) {
                String temp = activity.txnList.get(0).LogSeqNo;
                // Last five characters of the ID + LogSeqNo + first five, then hashed. IDs shorter
                // than 5 characters throw.
                String hex = customerId
                        .substring(customerId.length() - 5) + temp
                        + customerId.substring(0, 5);
                activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(hex));
            }
            activity.adapter = new SBDDDetailActivity$SimpleStringRecyclerViewAdapter(activity, activity, activity.txnList);
            activity.rv.setAdapter(activity.adapter);
        }
    }
}

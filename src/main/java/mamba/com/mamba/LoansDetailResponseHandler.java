package mamba.com.mamba;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.tabs.DetailLoans;
import mamba.com.mamba.utils.UtilsPref;

/**
 * Prepends a page of earlier loan transactions to the list and replaces the stored session number
 * with one derived from the reply.
 */
final class LoansDetailResponseHandler implements ResponseCallback {
    private LoansDetailActivity activity;
    private String customerId;

    LoansDetailResponseHandler(LoansDetailActivity activity, String customerId) {
        this.activity = activity;
        this.customerId = customerId;
    }

    @Override
    public final void onResponse(String txo, boolean status) {
        activity.pb_loading.setVisibility(View.GONE);
        if (status) {
            Type messageListType = new LoansTypeToken(this).getType();
            Gson gson = new Gson();
            List<DetailLoans> channelListModel = gson.fromJson(txo.toString(),
                    messageListType);
            // The new session number is stored salted with the customer ID and hashed. An empty
            // page carries none and leaves paging stopped.
            if (!channelListModel.isEmpty()) {
                String temp = channelListModel.get(0).LogSeqNo;
                String hex = customerId
                        .substring(customerId.length() - 5) + temp
                        + customerId.substring(0, 5);
                activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(hex));
            }
            Log.v("...", "list_session !"
                    + activity.details.size());
            // Inserted at index 0 because these entries are older than the ones already shown.
            activity.details.addAll(0, channelListModel);
            activity.adapter.notifyItemRangeInserted(0, channelListModel.size());
            // Only a full page of 10 re-arms loading. A shorter page leaves firstLoad false, so no
            // further requests follow.
            if (channelListModel.size() == 10)
                activity.firstLoad = true;
        } else {
            // A failed request re-arms loading, so the next visit to the top asks again.
            activity.firstLoad = true;
        }
    }
}

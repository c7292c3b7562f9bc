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
    public final void onResponse(String result, boolean success) {
        activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            Type listType = new LoansTypeToken(this).getType();
            List<DetailLoans> transactions = new Gson().fromJson(result,
                    listType);
            // The new session number is stored salted with the customer ID and hashed. An empty
            // page carries none and leaves paging stopped.
            if (!transactions.isEmpty()) {
                String logSeqNo = transactions.get(0).LogSeqNo;
                String newSeed = customerId
                        .substring(customerId.length() - 5) + logSeqNo
                        + customerId.substring(0, 5);
                activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(newSeed));
            }
            Log.v("...", "list_session !"
                    + activity.details.size());
            // Inserted at index 0 because these entries are older than the ones already shown.
            activity.details.addAll(0, transactions);
            activity.adapter.notifyItemRangeInserted(0, transactions.size());
            // Only a full page of 10 re-arms loading. A shorter page leaves firstLoad false, so no
            // further requests follow.
            if (transactions.size() == 10)
                activity.firstLoad = true;
        } else {
            // A failed request re-arms loading, so the next visit to the top asks again.
            activity.firstLoad = true;
        }
    }
}

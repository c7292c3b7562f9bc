/*
 * Processes the reply for SBDDFragment. It hides the progress bar and parses the JSON into
 * DetailSBCA records. It stores ChangePinHandler.sha1Hex of a seed built from the first record's
 * LogSeqNo under UtilsPref.Lsno, then sets a new SbddAdapter on the fragment's RecyclerView. A
 * failed reply only clears the loading flag and leaves the previous adapter in place. LoanCallback
 * writes the same preference key, so the reply handled last decides the stored value.
 */
package mamba.com.mamba.tabs;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.HomeActivity;
import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class SbddCallback implements ResponseCallback {
    private SBDDFragment fragment;
    private HomeActivity activity;
    private String customerId;

    SbddCallback(SBDDFragment fragment, HomeActivity activity, String customerId) {
        this.fragment = fragment;
        this.activity = activity;
        this.customerId = customerId;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        this.activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            Type listType = new SbddTypeToken(this).getType();
            List<DetailSBCA> list = new Gson().fromJson(result, listType);
            // An empty list carries no sequence number and is shown as it is.
            if (!list.isEmpty()) {
                String logSeqNo = list.get(0).LogSeqNo;
                // wrap the returned sequence number with the last and first five characters of the customer id
                String newSeed = this.customerId.substring(this.customerId.length() - 5) + logSeqNo + this.customerId.substring(0, 5);
                this.activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(newSeed));
            }
            // Reset on both paths; only success replaces the adapter.
            this.activity.loading = false;
            this.fragment.recyclerView.setAdapter(new SbddAdapter(this.fragment.getActivity(), list));
            return;
        }
        this.activity.loading = false;
    }
}

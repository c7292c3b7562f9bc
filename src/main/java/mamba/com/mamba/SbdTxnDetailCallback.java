/*
 * Handles the reply to a single transaction's details for SBDDDetailActivity. It hides the
 * indicator and, on success, parses the JSON array and saves the next login sequence value built
 * from the first element. It then shows that element's date, narration and amount in a message
 * dialog.
 */
package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.tabs.DetailTxnDetails;
import mamba.com.mamba.utils.UtilsPref;

class SbdTxnDetailCallback implements ResponseCallback {

    private SBDDDetailActivity activity;
    private String seedKey;

    SbdTxnDetailCallback(SBDDDetailActivity activity, String seedKey) {
        this.activity = activity;
        this.seedKey = seedKey;
    }

    @Override
    public void onResponse(String result, boolean success) {
        activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            Type collectionType = new SbdTxnDetailTypeToken(this).getType();
            // The reply must hold at least one element: element 0 is read below without a check,
            // and an empty array makes get(0) throw.
            List<DetailTxnDetails> details = new Gson().fromJson(result, collectionType);
            // Next login sequence value: tail of the customer ID + returned LogSeqNo + head of the customer ID
            String logSeqNo = details.get(0).LogSeqNo;
            // With seedKey "ABCDEFGHIJ" and LogSeqNo "42", newSeed is "FGHIJ42ABCDE" before
            // ChangePinHandler.sha1Hex.
            String newSeed = seedKey.substring(seedKey.length() - 5) + logSeqNo
                    + seedKey.substring(0, 5);

            activity.prefs.SaveData(UtilsPref.Lsno,
                    ChangePinHandler.sha1Hex(newSeed));
            // Only the first element is shown, as three lines joined by newlines; on failure no
            // dialog appears.
            activity.showMessageDialog(activity, "Details", "Date : " + details.get(0).Date + "\nNarration : " + details.get(0).Narration +  "\nAmount : " + details.get(0).Amount);
        }
    }
}

/*
 * Handles the receipts reply for FDReceiptsActivity: it hides the loading indicator and, on
 * success, parses the JSON array into the activity's receiptList. It then saves the next login
 * sequence value built from the first receipt and sets a new FdReceiptsAdapter over that list.
 */
package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import mamba.com.mamba.utils.UtilsPref;

class FdReceiptsCallback implements ResponseCallback {

    private FDReceiptsActivity activity;
    private String seedKey;

    FdReceiptsCallback(FDReceiptsActivity activity, String seedKey) {

        this.activity = activity;
        this.seedKey = seedKey;
    }

    @Override
    public void onResponse(String result, boolean success) {
        activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            Type collectionType = new FdReceiptsTypeToken(this).getType();
            // The parsed list must not be empty: the next lines read element 0 without a check,
            // and an empty array makes get(0) throw before any adapter is set.
            activity.receiptList = new Gson().fromJson(result, collectionType);
            // Next login sequence value: tail of the customer ID + returned LogSeqNo + head of the customer ID
            String logSeqNo = activity.receiptList.get(0).LogSeqNo;
            // With seedKey "ABCDEFGHIJ" and LogSeqNo "7", newSeed is "FGHIJ7ABCDE" before
            // ChangePinHandler.sha1Hex.
            String newSeed = seedKey.substring(seedKey.length() - 5) + logSeqNo
                    + seedKey.substring(0, 5);

            activity.prefs.SaveData(UtilsPref.Lsno,
                    ChangePinHandler.sha1Hex(newSeed));
            activity.adapter = new FdReceiptsAdapter(activity, activity.receiptList);
            activity.rv.setAdapter(activity.adapter);
        }
    }
}

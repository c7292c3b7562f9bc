/*
 * Handles the balance reply for SelectSBAcActivity and always hides the spinner. On success it
 * shows the first record's Balance and stores the next Lsno, hashed from seqBase and the returned
 * LogSeqNo. Failure only clears requestPending and leaves the balance field as it was.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class BalanceCallback implements ResponseCallback {

    private SelectSBAcActivity activity;
    private String seqBase;

    BalanceCallback(SelectSBAcActivity activity, String seqBase){
        this.activity = activity;
        this.seqBase = seqBase;
    }

    @Override
    public final void onResponse(String result, boolean success){
        activity.pbLoading.setVisibility(View.GONE);
        if (!success) {
            activity.requestPending = false;
        } else {
            Type type = new BalanceListType(this).getType();
            List<DetailBalance> balanceList = new Gson().fromJson(result, type);
            activity.edBalance.setText(balanceList.get(0).Balance);
            String seqNo = balanceList.get(0).LogSeqNo;
            // next login sequence number is derived from the customer id and the returned sequence
            String key = seqBase.substring(seqBase.length() - 5) + seqNo + seqBase.substring(0, 5);
            // With seqBase ABCDEFGH and LogSeqNo 7 the key is DEFGH7ABCDE; a seqBase shorter than
            // five characters makes substring throw.
            activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(key));

            activity.requestPending = false;
        }
    }
}

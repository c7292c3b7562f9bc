/*
 * Receives the server's reply to a LogSeqRegenerate request. On success with RC "0", it builds a
 * new login sequence from the returned Lsno and the stored customer id, hashes it with sha1Hex and
 * saves it encrypted under Lsno, where bill payment reads it as LoginSeqNo. Failed replies and
 * other codes leave the stored value unchanged.
 */
package mamba.com.mamba.utils;

import com.google.gson.Gson;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.DetailLogNo;
import mamba.com.mamba.ResponseCallback;

final class LogSeqResponseHandler implements ResponseCallback {
    private AppPrefes prefs;
    LogSeqResponseHandler(AppPrefes prefs) {
        this.prefs = prefs;
    }
    @Override
    public final void onResponse(String result, boolean success) {
        if (success){
            DetailLogNo detail = new Gson().fromJson(result,
                    DetailLogNo.class);
            if( detail.RC.equals("0")    ){
                // Stored sequence is a hash of the login number wrapped in parts of the customer id
                String customerId = this.prefs.getData(UtilsPref.CustomerID);
                // The customer id needs at least five characters or substring throws. For id
                // 1234567 and Lsno 42, head is 34567, tail is 12345 and the seed is 345674212345.
                String head = customerId.substring(customerId.length() - 5);
                String tail = customerId.substring(0, 5);
                String newSeed = head+detail.Lsno + tail;
                this.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(newSeed));
            }
        }
    }
}

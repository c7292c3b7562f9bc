package mamba.com.mamba.utils;

import com.google.gson.Gson;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.DetailLogNo;
import mamba.com.mamba.ResponseCallback;

final class LogSeqResponseHandler implements ResponseCallback {
    private AppPrefes prefes;
    LogSeqResponseHandler(AppPrefes prefes) {
        this.prefes = prefes;
    }
    @Override
    public final void onResponse(String response, boolean success) {
        if (success){
            DetailLogNo ubl = new Gson().fromJson(response.toString(),
                    DetailLogNo.class);
            // Only RC "0" replaces the stored sequence. Any other code, or a failed request, keeps
            // the old one.
            if( ubl.RC.equals("0")    ){
                // Stored sequence is a hash of the login number wrapped in parts of the customer id
                String CID = this.prefes.getData(UtilsPref.CustomerID);
                // CustomerID needs at least 5 characters, or substring throws. Example: "ABCDEFGH"
                // and Lsno "42" give "DEFGH42ABCDE", which is then hashed.
                String head = CID.substring(CID.length() - 5);
                String tail = CID.substring(0, 5);
                String logno = head+ubl.Lsno + tail;
                this.prefes.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(logno));
            }
        }
    }
}

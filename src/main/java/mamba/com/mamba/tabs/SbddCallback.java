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
    private String accountNo;

    SbddCallback(SBDDFragment fragment, HomeActivity activity, String accountNo) {
        this.fragment = fragment;
        this.activity = activity;
        this.accountNo = accountNo;
    }

    @Override
    public final void onResponse(String jsonString, boolean success) {
        this.activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            Type listType = new SbddTypeToken(this).getType();
            List<DetailSBCA> list = (List) new Gson().fromJson(jsonString.toString(), listType);
            // An empty list carries no sequence number and is shown as it is.
            if (!list.isEmpty()) {
                String tmp = ((DetailSBCA) list.get(0)).LogSeqNo;
                // wrap the returned sequence number with the last and first five characters of the stored string
                String encryptLsno = this.accountNo.substring(this.accountNo.length() - 5) + tmp + this.accountNo.substring(0, 5);
                this.activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(encryptLsno));
            }
            this.activity.loading = false;
            this.fragment.recyclerView.setAdapter(new SbddAdapter(this.fragment.getActivity(), list));
            return;
        }
        this.activity.loading = false;
    }
}

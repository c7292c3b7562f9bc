package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ResponseCallback;

/**
 * Fills the BSNL bill details from the server response.
 */
final class BSNLBillResponseHandler implements ResponseCallback {

    /**
     * The UI Element's container.
     */
    private BSNLBillActivity activity;

    /**
     * Creates the handler for the given activity.
     *
     * @param act activity whose fields are filled
     */
    BSNLBillResponseHandler(final BSNLBillActivity act) {
        activity = act;
    }

    @Override
    public final void onResponse(final String result, final boolean success) {
        // The spinner is hidden on failure too, and a failed reply leaves the fields unchanged.
        activity.pbLoading.setVisibility(View.GONE);
        if (success) {
            Type type = new BSNLBillTypeToken(this).getType();
            List<DetailBSNLBill> detailsBSNLBill = new Gson().fromJson(result, type);
            // Only the first entry is read, so the reply must hold at least one entry.
            activity.edPhoneNo.setText(detailsBSNLBill.get(0).PhoneNo);
            activity.edSTDCode.setText(detailsBSNLBill.get(0).STDCode);
            activity.edBSNLAcNo.setText(detailsBSNLBill.get(0).BSNLAcNo);
        }
    }
}

/*
 * Confirm button of the interest transfer dialog: sets transferPending, shows the spinner, and
 * posts the activity's acNo and selectedFdNos with the stored Lsno and CustomerID to the CBSURL
 * server. The same customerId is handed to FDIntTransferCallback so the reply can derive the next
 * Lsno, and the dialog is cancelled after the post call.
 */
package mamba.com.mamba.transfer;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.utils.UtilsPref;

final class FDIntTransferClickListener implements View.OnClickListener {

    final FDInterestActivity activity;
    private Dialog dialog;

    FDIntTransferClickListener(FDInterestActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        activity.transferPending = true;
        activity.pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "FDIntToSB");
        params.put("LoginSeqNo", activity.prefs.getData(UtilsPref.Lsno));
        params.put("AcNo", activity.acNo);
        // selectedFdNos is sent as the activity holds it; this listener does not rebuild it from
        // checkedItems.
        params.put("FDNos", activity.selectedFdNos);
        String customerId = activity.prefs.getData(UtilsPref.CustomerID);
        params.put("CustomerID", customerId);
        ChangePinHandler.post(activity.prefs.getData(UtilsPref.CBSURL), params, new FDIntTransferCallback(this, customerId));

        dialog.cancel();
    }
}

package mamba.com.mamba.tabs;

import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.HomeActivity;
import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

/**
 * Handles the GetFDSummary reply. It hides the spinner, clears activity.loading on both paths,
 * saves the next sequence number and binds the rows.
 */
final class FDSummaryCallback implements ResponseCallback {
  private FDFragment fragment;
  private HomeActivity activity;
  private String customerId;

  FDSummaryCallback(FDFragment fragment, HomeActivity activity, String customerId) {
    this.fragment = fragment;
    this.activity = activity;
    this.customerId = customerId;
  }

  @Override
  public final void onResponse(String result, boolean success) {
    this.activity.pb_loading.setVisibility(View.GONE);
    if (!success) this.activity.loading = false;
    else {
      List<DetailFD> details = new Gson().fromJson(result,  new FDTypeToken(this).getType());
      // An empty list carries no sequence number and is shown as it is. Ids shorter than five
      // characters throw below.
      if (!details.isEmpty()) {
        String logSeqNo = details.get(0).LogSeqNo;
        // The stored sequence number is a hash of the returned one wrapped in the customer id's ends
        String newSeed = customerId.substring(customerId.length() - 5) + logSeqNo + customerId.substring(0, 5);
        activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(newSeed));
      }
      this.activity.loading = false;
      fragment.recyclerView.setAdapter(new FDAdapter(fragment.getActivity(), details));
    }
  }
}

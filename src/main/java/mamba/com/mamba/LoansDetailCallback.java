package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import mamba.com.mamba.utils.UtilsPref;

/**
 * Fills the loan detail list from the server reply and stores a new login sequence number for the
 * next request.
 */
final class LoansDetailCallback implements ResponseCallback {
  private LoansDetailActivity activity;
  private String customerId;

  LoansDetailCallback(LoansDetailActivity activity, String customerId) {
    this.activity = activity;
    this.customerId = customerId;
  }

  @Override public final void onResponse(String result, boolean success) {
    this.activity.pb_loading.setVisibility(View.GONE);
    // On failure only the spinner is hidden, and the shown list stays as it was.
    if (success) {
      activity.details = new Gson().fromJson(result, new LoansDetailTypeToken(this).getType());
      // An empty list carries no sequence number and is shown as it is. With id "ABCDEFG" and
      // LogSeqNo "42" the hashed text is "CDEFG42ABCDE". Ids shorter than five characters throw.
      if (!activity.details.isEmpty()) {
        String logSeqNo = activity.details.get(0).LogSeqNo;
        // The stored sequence number is a hash of the returned one wrapped in the customer id's ends
        String newSeed = customerId.substring(customerId.length() - 5) + logSeqNo + customerId.substring(0, 5);
        activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(newSeed));
      }
      activity.adapter = new LoansDetailActivity$SimpleStringRecyclerViewAdapter(this.activity, activity.details);
      activity.rv.setAdapter(activity.adapter);

    }
  }
}

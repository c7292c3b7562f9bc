/*
 * Takes the server's reply to a logout request and clears the stored Cname again, whatever the
 * result or success flag.
 */
package mamba.com.mamba.session;

import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class LogoutResponseHandler implements ResponseCallback {
  private TimeoutActivity activity;

  LogoutResponseHandler(TimeoutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(String result, boolean success) {
    this.activity.prefs.SaveData(UtilsPref.Cname, "");
  }
}

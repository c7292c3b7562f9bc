package mamba.com.mamba.session;

import mamba.com.mamba.ResponseCallback;
import mamba.com.mamba.utils.UtilsPref;

final class LogoutResponseHandler implements ResponseCallback {
  private TimeoutActivity activity;

  LogoutResponseHandler(TimeoutActivity paramTimeoutActivity) {
    this.activity = paramTimeoutActivity;
  }

  @Override
  public final void onResponse(String paramString, boolean paramBoolean) {
    // Clears the stored name whether or not the logout succeeded. logout() already cleared it
    // before sending.
    this.activity.prefs.SaveData(UtilsPref.Cname, "");
  }
}

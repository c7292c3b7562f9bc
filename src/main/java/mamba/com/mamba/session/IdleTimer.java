package mamba.com.mamba.session;

import android.os.CountDownTimer;
import android.support.v7.a.l;

/**
 * Counts down the idle minute for one TimeoutActivity and logs out when it ends.
 */
final class IdleTimer extends CountDownTimer {
  final TimeoutActivity activity;
  IdleTimer(TimeoutActivity activity, long nill, long deci) { super(60000L, 1000L); this.activity = activity; }

  // Idle time ran out: tell the user and log out
  @Override public final void onFinish() {
    // Cleared first so that a later onResume can start a new countdown.
    this.activity.ticking = false;
    l builder = new l(activity);
    builder.a(android.R.drawable.ic_dialog_alert)
            .a("Session Expired")
            .b("Login again")
            .a("Okay",  new LogoutDialogListener(this))
            .a(false)
            .c();
    // The logout request is sent while the expiry dialog is still showing.
    activity.logout();
  }

  @Override public final void onTick(long interval) { activity.ticking = true; }
}

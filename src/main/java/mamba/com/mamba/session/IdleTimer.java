/*
 * Counts down a fixed minute of idle time for a TimeoutActivity and sets its ticking flag on each
 * one-second tick. When the time runs out, it clears the flag, shows a session-expired dialog that
 * can't be cancelled, and logs out.
 */
package mamba.com.mamba.session;

import android.os.CountDownTimer;
import android.app.AlertDialog;

final class IdleTimer extends CountDownTimer {
  final TimeoutActivity activity;
  IdleTimer(TimeoutActivity activity, long millisInFuture, long countDownInterval) { super(60000L, 1000L); this.activity = activity; }

  // Idle time ran out: tell the user and log out
  @Override public final void onFinish() {
    this.activity.ticking = false;
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle("Session Expired")
            .setMessage("Login again")
            .setPositiveButton("Okay",  new LogoutDialogListener(this))
            .setCancelable(false)
            .show();
    // show() returns at once, so the logout request goes out while the dialog is still on screen.
    activity.logout();
  }

  @Override public final void onTick(long millisUntilFinished) { activity.ticking = true; }
}

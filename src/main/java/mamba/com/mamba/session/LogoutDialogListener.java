package mamba.com.mamba.session;

import android.content.DialogInterface;
import android.content.Intent;

import mamba.com.mamba.LoginActivity;

/**
 * Button handler of the session-expired dialog. It only opens the login screen, because the timer
 * has already sent logout.
 */
final class LogoutDialogListener implements DialogInterface.OnClickListener {
  private IdleTimer timer;

  LogoutDialogListener(IdleTimer timer) {
    this.timer = timer;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent localIntent = new Intent(timer.activity.getApplicationContext(), LoginActivity.class);
    localIntent.addFlags(268468224);
    timer.activity.startActivity(localIntent);
  }
}

/*
 * When the expired-session dialog's button is tapped, starts LoginActivity with NEW_TASK and
 * CLEAR_TASK, so login replaces the existing task.
 */
package mamba.com.mamba.session;

import android.content.DialogInterface;
import android.content.Intent;

import mamba.com.mamba.LoginActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
  private IdleTimer timer;

  LogoutDialogListener(IdleTimer timer) {
    this.timer = timer;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(timer.activity.getApplicationContext(), LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    timer.activity.startActivity(intent);
  }
}

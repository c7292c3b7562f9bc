/*
 * Base activity that logs the user out after a minute without touches. Each touch restarts the
 * IdleTimer. onResume starts the timer only when it isn't already ticking, and onStop cancels it
 * and clears the flag so the next resume starts it again. logout clears Cname and posts a Logout
 * request with the stored login sequence number and customer id. ExitApp does that and then opens
 * the login screen in a fresh task.
 */
package mamba.com.mamba.session;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.Home_Activity;
import mamba.com.mamba.LoginActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class TimeoutActivity extends FragmentActivity
{
  private CountDownTimer idleTimer;
  public AppPrefes prefs;
  /**
   * Set by every tick and cleared on finish or stop, so onResume never restarts a countdown that
   * is running.
   */
  public boolean ticking = false;
  
  public final void logout()
  {
    this.prefs.SaveData(UtilsPref.Cname, "");
    RequestParams params = new RequestParams();
    params.put("RequestID", "Logout");
    params.put("LoginSeqNo", this.prefs.getData(UtilsPref.Lsno));
    params.put("CustomerID", this.prefs.getData(UtilsPref.CustomerID));
    ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new LogoutResponseHandler(this));
  }

  public void ExitApp(View view)
  {
    logout();
    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  public void GoHome(View view)
  {
    Intent intent = new Intent(getApplicationContext(), Home_Activity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  // Any touch restarts the idle countdown
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // Cancel comes before start, so each touch gives the user the full sixty seconds again.
    this.idleTimer.cancel();
    this.idleTimer.start();
    return super.dispatchTouchEvent(event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // prefs and idleTimer must exist before any touch, resume or logout uses them.
    this.prefs = new AppPrefes(this, "mamba");
    this.idleTimer = new IdleTimer(this, 60000L, 1000L);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (!this.ticking)
      this.idleTimer.start();
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    this.idleTimer.cancel();
    this.ticking = false;
  }
}

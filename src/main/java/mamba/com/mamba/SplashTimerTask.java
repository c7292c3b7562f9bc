/*
 * Ends the splash screen when its timer fires by starting MainActivity and finishing
 * SplashActivity.
 */
package mamba.com.mamba;

import android.content.Intent;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {

    private SplashActivity activity;

    SplashTimerTask(SplashActivity splashActivity) {

        this.activity = splashActivity;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(mainIntent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        activity.finish();
    }
}

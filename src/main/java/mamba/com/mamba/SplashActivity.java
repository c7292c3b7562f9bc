/*
 * Shows the splash layout and, three seconds later, runs SplashTimerTask on a Timer's background
 * thread.
 */
package mamba.com.mamba;

import android.os.Bundle;

import java.util.Timer;

public class SplashActivity extends android.support.v4.app.FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Timer().schedule(new SplashTimerTask(this), 3000);
    }

}

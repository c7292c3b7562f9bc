/*
 * Checks the app's start with no bank server running. The splash screen's timer starts
 * MainActivity, a phone with a stored RC value is sent on to login, and a failed logo download
 * leaves no logo for the login screen.
 */
package mamba.com.mamba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's timer opens MainActivity, which goes on to login once registered. No bank
 * server runs in this class, so a logo download here fails as it does with the server out of reach.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainWhichRoutesARegisteredPhoneToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Waits in real time, not looper time: the timer must start MainActivity within 3.5
        // seconds without the looper being idled.
        Thread.sleep(3500);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A stored RC value makes MainActivity treat the phone as registered.
        new AppPrefes(app, "mamba").SaveData(UtilsPref.RC, "0");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, main.isFinishing());
    }

    @Test
    public void aFailedLogoDownloadFreesTheScreenAndLoginShowsNoLogo() {
        // Only the bank code is stored, so the post-registration screen tries a logo download with
        // no server to answer it.
        new AppPrefes(RuntimeEnvironment.getApplication(), "mamba").SaveData(UtilsPref.BankCode, AppDriver.BANK);
        PostRegistrationActivity post = AppDriver.open(PostRegistrationActivity.class);
        AppDriver.await(() -> !post.logoDownloading);
        // The failed download stores no logo image.
        assertNull(post.prefs.GetImage(UtilsPref.BankLogo));
        AppDriver.click(post, R.id.bt_login);
        assertNull(AppDriver.next(LoginActivity.class).ivBankLogo.getDrawable());
    }
}

/*
 * Drives two PIN paths against the shared test server, each on a separate customer so that neither
 * disturbs the other. The first changes the PIN from the home screen and checks that only the new
 * PIN logs in. The second shows that the third wrong PIN locks the login. Because the server
 * outlives each test, a changed PIN and a lock both persist for the rest of the class.
 */
package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The PIN change from home and the login lock, each on a phone of its own: the PIN change is made by 1234567890, the
 * lock, which lasts the server's life, falls on 9876543210.
 */
@RunWith(RobolectricTestRunner.class)
public class PinTest {
    /**
     * One server serves every test in the class, which is why the lock and the changed PIN outlast
     * the test that made them.
     */
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    /**
     * Opens a fresh login screen each time, so nothing typed on an earlier screen carries over,
     * and returns the toast that the login click raised.
     */
    private static String login(String pin) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ed_pin, pin);
        return clickForToast(login, R.id.bt_login);
    }

    @Test
    public void changedPinLogsInAndTheOldOneDoesNot() {
        RegistrationTest.wipePhone();
        clickText(registerAndLogin(), "Change PIN");
        ChangePinActivity change = next(ChangePinActivity.class);
        // The old PIN is NEW_PIN because registerAndLogin leaves the phone logged in with that
        // PIN.
        type(change, R.id.ed_old_pin, NEW_PIN);
        type(change, R.id.ed_new_pin, "135790");
        type(change, R.id.ed_confirm_pin, "135790");
        assertEquals("PIN Changed Successfully", clickForToast(change, R.id.bt_login));
        // The change screen closes itself without starting another activity, so the screen beneath
        // it shows again.
        assertTrue(change.isFinishing());
        assertNull(shadowOf(change).getNextStartedActivity());

        assertEquals("Invalid PIN", login(NEW_PIN));
        assertEquals("Login Success", login("135790"));
        next(Home_Activity.class);
    }

    @Test
    public void threeWrongPinsLockTheLogin() {
        LoginActivity login = RegistrationTest.loginScreen("9876543210", "9847054321");
        type(login, R.id.ed_pin, "111111");
        assertEquals("Invalid PIN", clickForToast(login, R.id.bt_login));
        assertEquals("Invalid PIN", clickForToast(login, R.id.bt_login));
        // The lock comes on the third failure; the fourth try below uses a different PIN and is
        // still refused, so the lock does not depend on the PIN typed.
        assertEquals("Maximum retries exceeded.Access locked for the day", clickForToast(login, R.id.bt_login));
        type(login, R.id.ed_pin, "654321");
        assertEquals("Maximum retries exceeded.Access locked for the day", clickForToast(login, R.id.bt_login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

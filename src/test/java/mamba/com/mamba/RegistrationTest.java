/*
 * Drives first-time setup. It covers registration form checks and server refusals, the data that
 * registration saves to the "mamba" preferences, and the post-registration screen that holds the
 * user until the logo download ends. It also covers login with its first-login redirect and the
 * PIN change rules. The static helpers build on one another (wipePhone, newPhone, register,
 * loginScreen), and PinTest reuses them. Tests that must hold back the logo swap the AsyncTask
 * executor for a paused one, so that background work runs only when the test says.
 */
package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import mamba.com.mamba.utils.UtilsPref;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration, the logo download, login and the forced first PIN change, on a phone wiped at the
 * start of each test. Customer 1234567890 is the one that logs in; 9876543210 takes the forced PIN
 * change.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    static void wipePhone() {
        // Clearing the "mamba" preferences removes the saved registration and login state, so the
        // app acts as on a new install; commit writes at once, before the next screen reads the
        // file.
        RuntimeEnvironment.getApplication().getSharedPreferences("mamba", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Wipes the phone and opens the registration screen. */
    static MainActivity newPhone() {
        wipePhone();
        return open(MainActivity.class);
    }

    /** Fills in the registration screen of a wiped phone and clicks Register. */
    static MainActivity register(String customer, String mobile) {
        // Starting from a wiped phone means any registration saved by an earlier test is dropped.
        MainActivity main = newPhone();
        type(main, R.id.ed_bankcode, BANK);
        type(main, R.id.ed_custid, customer);
        type(main, R.id.ed_mobile, mobile);
        click(main, R.id.bt_register);
        return main;
    }

    /** Registers, waits for the logo and goes on to the login screen. */
    static LoginActivity loginScreen(String customer, String mobile) {
        register(customer, mobile);
        PostRegistrationActivity post = next(PostRegistrationActivity.class);
        // Waits until the logo download flag clears, so the login screen can show the saved logo.
        await(() -> !post.logoDownloading);
        click(post, R.id.bt_login);
        return next(LoginActivity.class);
    }

    @Test
    public void registersThePhone() {
        MainActivity main = newPhone();
        // The local checks run in order: bank code, then customer id, then mobile, and focus moves
        // to the first empty field.
        assertEquals("Please enter Bank Code", clickForToast(main, R.id.bt_register));
        type(main, R.id.ed_bankcode, "9999");
        assertEquals("Please enter Customer Id", clickForToast(main, R.id.bt_register));
        assertTrue(main.ed_custid.isFocused());
        type(main, R.id.ed_custid, CUSTOMER);
        assertEquals("Please enter Mobile Number", clickForToast(main, R.id.bt_register));
        assertTrue(main.ed_mobile.isFocused());
        type(main, R.id.ed_mobile, MOBILE);
        // Only once all three fields are filled is the server asked, and it refuses the unknown
        // bank code.
        assertEquals("Invalid Bank Code", clickForToast(main, R.id.bt_register));
        type(main, R.id.ed_bankcode, BANK);
        type(main, R.id.ed_custid, "1111122222");
        assertEquals("Invalid Customer ID", clickForToast(main, R.id.bt_register));
        type(main, R.id.ed_custid, CUSTOMER);
        type(main, R.id.ed_mobile, "9847000000");
        assertEquals("Mobile No. Not registered with Bank", clickForToast(main, R.id.bt_register));
        type(main, R.id.ed_custid, "5555566666");
        type(main, R.id.ed_mobile, "9847066666");
        assertEquals("Registration Blocked", clickForToast(main, R.id.bt_register));
        // None of the refused registrations saved anything under UtilsPref.RC.
        assertEquals("", main.prefs.getData(UtilsPref.RC));

        type(main, R.id.ed_custid, CUSTOMER);
        type(main, R.id.ed_mobile, MOBILE);
        // A successful registration starts the post-registration screen, finishes the form and
        // saves the customer, mobile, bank code, customer name, FirstLogin Y and the server URL.
        assertEquals("Registration Success", clickForToast(main, R.id.bt_register));
        assertEquals(PostRegistrationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(CUSTOMER, main.prefs.getData(UtilsPref.CustomerID));
        assertEquals(MOBILE, main.prefs.getData(UtilsPref.MOBILE));
        assertEquals(BANK, main.prefs.getData(UtilsPref.BankCode));
        assertEquals("Anil Kumar", main.prefs.getData(UtilsPref.CNAME));
        assertEquals("Y", main.prefs.getData(UtilsPref.FirstLogin));
        // The saved CBSURL points at the test server, which later requests use.
        assertTrue(main.prefs.getData(UtilsPref.CBSURL).startsWith("http://127.0.0.1:8765"));
    }

    @Test
    public void postRegistrationDownloadsTheLogoBeforeLeaving() {
        PausedExecutorService background = new PausedExecutorService();
        // The paused executor keeps the logo download pending until runAll below.
        ShadowPausedAsyncTask.overrideExecutor(background);
        register(CUSTOMER, MOBILE);
        PostRegistrationActivity post = next(PostRegistrationActivity.class);
        assertEquals("Anil Kumar", post.tv_customer_name.getText().toString());
        assertTrue(post.tv_bank_name.getText().toString().contains("Lakeside Co-operative Bank Ltd"));

        // While the download is pending, both Back and Cancel are refused with a toast and the
        // screen stays.
        post.onBackPressed();
        assertEquals("Logo Download in Progress . .Please wait", toast());
        // Resetting the toasts ensures that the Cancel check sees its own toast and not the one
        // from Back.
        ShadowToast.reset();
        click(post, R.id.bt_cancel);
        assertEquals("Logo Download in Progress . .Please wait", toast());
        assertFalse(post.isFinishing());

        // Running the paused work completes the download, which saves the logo and raises its
        // toast.
        background.runAll();
        awaitToast("Logo Downloaded");
        assertNotNull(post.prefs.GetImage(UtilsPref.BankLogo));
        // With the logo in place, Back now closes the screen.
        post.onBackPressed();
        assertTrue(post.isFinishing());
        click(post, R.id.bt_login);
        LoginActivity login = next(LoginActivity.class);
        // The logo saved during the download shows on the login screen.
        assertNotNull(login.ivBankLogo.getDrawable());
    }

    /** Login is tapped before the logo has come: the login screen shows the bank without a logo. */
    @Test
    public void loginGoesToThePinChangeFirstAndHomeAfter() {
        // This executor is never run, so the logo never arrives during this test.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        register(CUSTOMER, MOBILE);
        click(next(PostRegistrationActivity.class), R.id.bt_login);
        LoginActivity login = next(LoginActivity.class);
        assertEquals("Lakeside Co-operative Bank Ltd", login.tv_bank_name.getText().toString());
        assertNull(login.ivBankLogo.getDrawable());
        assertEquals("Please enter PIN", clickForToast(login, R.id.bt_login));
        // Login sends the saved mobile, so a mobile other than the registered one makes the server
        // refuse the customer.
        login.prefs.SaveData(UtilsPref.MOBILE, "9847000000");
        type(login, R.id.ed_pin, PIN);
        assertEquals("Invalid Customer ID", clickForToast(login, R.id.bt_login));
        login.prefs.SaveData(UtilsPref.MOBILE, MOBILE);
        // FirstLogin Y sends a correct login to the PIN change instead of home.
        assertEquals("Change your PIN", clickForToast(login, R.id.bt_login));
        assertTrue(login.isFinishing());
        ChangePinActivity change = next(ChangePinActivity.class);
        type(change, R.id.ed_old_pin, PIN);
        type(change, R.id.ed_new_pin, NEW_PIN);
        type(change, R.id.ed_confirm_pin, NEW_PIN);
        click(change, R.id.bt_login);
        next(Home_Activity.class);

        // After the forced change, a login with the new PIN goes straight home, since the first
        // login has been used up.
        login = open(LoginActivity.class);
        type(login, R.id.ed_pin, NEW_PIN);
        assertEquals("Login Success", clickForToast(login, R.id.bt_login));
        next(Home_Activity.class);
    }

    @Test
    public void firstLoginForcesAPinChange() {
        // A second customer takes the forced change so that the customer used elsewhere keeps its
        // PIN.
        LoginActivity login = loginScreen("9876543210", "9847054321");
        type(login, R.id.ed_pin, "654321");
        click(login, R.id.bt_login);
        ChangePinActivity change = next(ChangePinActivity.class);
        // The PIN change checks run in order: old, new and confirm present, new differs from old,
        // at least 6 digits, then new matches confirm.
        assertEquals("Please enter Old PIN", clickForToast(change, R.id.bt_login));
        type(change, R.id.ed_old_pin, "654321");
        assertEquals("Please enter New PIN", clickForToast(change, R.id.bt_login));
        assertTrue(change.edNewPin.isFocused());
        type(change, R.id.ed_new_pin, "654321");
        assertEquals("Please enter Confirm PIN", clickForToast(change, R.id.bt_login));
        type(change, R.id.ed_confirm_pin, "654321");
        assertEquals("Old PIN should be changed", clickForToast(change, R.id.bt_login));
        // Five digits are refused; six is the minimum.
        type(change, R.id.ed_new_pin, "13579");
        assertEquals("PIN should have minimum of 6 digits", clickForToast(change, R.id.bt_login));
        type(change, R.id.ed_new_pin, "135790");
        assertEquals("New PIN and Confirm PIN do not match", clickForToast(change, R.id.bt_login));
        // On a first login, Cancel is refused and the screen stays open.
        assertEquals("You must change your PIN", clickForToast(change, R.id.bt_cancel));
        assertFalse(change.isFinishing());

        type(change, R.id.ed_confirm_pin, "135790");
        assertEquals("PIN Changed Successfully", clickForToast(change, R.id.bt_login));
        // A completed change sets FirstLogin to N, so later logins skip the forced change.
        assertEquals("N", change.prefs.getData(UtilsPref.FirstLogin));
        next(Home_Activity.class);
    }
}

package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import mamba.com.mamba.utils.UtilsPref;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Logout, exit, going home, the idle timeout, the login sequence regenerated after an operator
 * timeout, and the login sequence that every session request carries. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    private static final int NEW_TASK_CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /** Opens the contact list with the stored session and tells whether its rows arrived. */
    private static boolean contactsShown() {
        ContactDetailActivity contacts = open(ContactDetailActivity.class);
        await(() -> contacts.pbLoading.getVisibility() == View.GONE);
        return contacts.recyclerviewContacts.getAdapter() != null;
    }

    /** The logout goes out on a connection of its own: ask a few times until it has ended the session. */
    private static void awaitSessionEnded() {
        for (int i = 0; contactsShown(); i++) {
            assertTrue("the session is still open", i < 10);
        }
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void logoutEndsTheSessionAndClosesHome() {
        Home_Activity home = home();
        assertTrue(contactsShown());
        clickText(home, "Logout");
        assertTrue(home.isFinishing());
        awaitSessionEnded();
    }

    @Test
    public void exitLogsOutAndOpensLogin() {
        clickText(home(), "Contact");
        ContactDetailActivity contacts = next(ContactDetailActivity.class);
        clickText(contacts, "Exit");
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEAR_TASK, login.getFlags() & NEW_TASK_CLEAR_TASK);
        awaitSessionEnded();
    }

    @Test
    public void goHomeKeepsTheSession() {
        clickText(home(), "Contact");
        ContactDetailActivity contacts = next(ContactDetailActivity.class);
        clickText(contacts, "Home");
        Intent home = started();
        assertEquals(Home_Activity.class.getName(), home.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEAR_TASK, home.getFlags() & NEW_TASK_CLEAR_TASK);
        assertTrue(contactsShown());
    }

    @Test
    public void idleMinuteExpiresTheSession() {
        Home_Activity home = home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        long now = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Session Expired", shadowOf(expired).getTitle().toString());
        assertEquals("Login again", shadowOf(expired).getMessage().toString());
        assertFalse(shadowOf(expired).isCancelable());
        expired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEAR_TASK, login.getFlags() & NEW_TASK_CLEAR_TASK);
        awaitSessionEnded();
    }

    @Test
    public void regeneratedSequenceIsAcceptedAgain() {
        Home_Activity home = home();
        // The phone missed the sequence that its last request's reply would have carried.
        String stale = ChangePinHandler.sha1Hex("stale");
        home.prefs.SaveData(UtilsPref.Lsno, stale);
        UtilsPref.LogSeqRegenerate(home);
        await(() -> !stale.equals(home.prefs.getData(UtilsPref.Lsno)));
        assertTrue(contactsShown());
    }

    @Test
    public void staleSequenceIsRefusedAndNothingShown() {
        String earlier = home().prefs.getData(UtilsPref.Lsno);
        Home_Activity home = home();
        home.prefs.SaveData(UtilsPref.Lsno, earlier);
        int toasts = ShadowToast.shownToastCount();
        assertFalse(contactsShown());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(earlier, home.prefs.getData(UtilsPref.Lsno));
    }
}

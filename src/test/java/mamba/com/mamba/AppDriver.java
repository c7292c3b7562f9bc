/*
 * Drives the app's screens in Robolectric tests and keeps state shared between those tests. The
 * class rule from server() starts a bank server on port 8765 and clears the saved preferences. The
 * per-test rule from phone() restores those preferences before each test and snapshots them after
 * it, so home() registers only in a class's first test. The navigation helpers build on each
 * other: home() reaches the home menu, select, pick and proceed walk the SB account selection
 * screen, and confirm and pay finish a payment. Helpers idle the main looper after acting, and
 * await polls until the server's replies have been handled.
 */
package mamba.com.mamba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import bankstub.BankServer;
import mamba.com.mamba.transfer.SelectSBAcActivity;
import mamba.com.mamba.transfer.TransactionBillPayActivity;
import mamba.com.mamba.transfer.TransactionHomeActivity;
import mamba.com.mamba.transfer.TransactionRechargeActivity;
import mamba.com.mamba.transfer.TransactionTransferActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app's own screens in the tests: one stand-in bank server per test class (the class
 * rule), and the phone's stored data carried from one test of the class to the next (the rule), so
 * that one registration and login serve the whole class.
 */
public final class AppDriver {
    /**
     * BANK, CUSTOMER and MOBILE are typed at registration. PIN is the first login PIN, which the
     * forced change replaces with NEW_PIN, so every later login in home() uses NEW_PIN.
     */
    static final String BANK = "1001";
    static final String CUSTOMER = "1234567890";
    static final String MOBILE = "9847012345";
    static final String PIN = "123456";
    static final String NEW_PIN = "246810";

    /**
     * Shared by all tests of a class; only the class rule starts and stops it.
     */
    private static BankServer server;
    /**
     * Preferences saved when the last test ended, or null while no test of the current class has
     * ended yet.
     */
    private static Map<String, ?> stored;

    private AppDriver() {
    }

    static ExternalResource server() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                server = BankServer.start(8765);
                // Forgets the previous class's preferences, so the first test of each class
                // registers again.
                stored = null;
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    static ExternalResource phone() {
        return new ExternalResource() {
            @Override
            protected void before() {
                // First test of the class: there is nothing to restore, so home() sees no
                // registration and registers.
                if (stored == null) {
                    return;
                }
                SharedPreferences.Editor editor = prefs().edit();
                for (Map.Entry<String, ?> e : stored.entrySet()) {
                    // Every value is put back as a String, so restoring needs all stored values to
                    // be strings; a value of any other type fails this cast with a
                    // ClassCastException.
                    editor.putString(e.getKey(), (String) e.getValue());
                }
                // commit writes at once, so the values are in place before the test opens its
                // first screen.
                editor.commit();
            }

            @Override
            protected void after() {
                // Taken after every test, so the next test resumes with the registration and
                // anything else this test left stored.
                stored = new HashMap<>(prefs().getAll());
            }
        };
    }

    private static SharedPreferences prefs() {
        // The store named "mamba", which the tests also open through AppPrefes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mamba", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    static void await(BooleanSupplier done) {
        // At most 1000 rounds, each with a 10 ms sleep, which is roughly ten seconds plus idling
        // time before the wait fails. The condition is checked right after each idle, so work that
        // is already queued can end the wait without any sleep.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than cutting the wait short unnoticed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper; replies from the server still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows this text, as a user does with buttons that have no id. */
    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Searches depth-first in child order, so the first matching view on that path wins.
        // contentEquals compares characters, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing matches; clickText turns that into a failed assertion.
        return null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at this position of a list, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        // scrollToPosition only asks for the scroll; idling lets the layout run, so the row exists
        // when it is looked up.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls a list to its top and lays it out at once. */
    static void top(RecyclerView rv) {
        rv.scrollToPosition(0);
        frame(rv);
    }

    /** Lays a list out at once, as the next frame does. */
    static void frame(RecyclerView rv) {
        // Measures the list at its current size and lays it out synchronously, so the rows for a
        // new scroll position are bound now.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
    }

    /** Taps the field, picks this entry from the menu it shows once its list has come, and returns all entries. */
    static List<String> menuPick(Activity screen, int field, String entry) {
        // Clearing the latest popup keeps a menu left by an earlier step from ending the wait.
        ShadowPopupMenu.setLatestPopupMenu(null);
        await(() -> {
            // The click repeats each round because the menu is built only when the list reply
            // arrives (as in MobileBillOperatorCallback), so an early click shows nothing.
            screen.findViewById(field).performClick();
            return ShadowPopupMenu.getLatestPopupMenu() != null;
        });
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            entries.add(menu.getItem(i).getTitle().toString());
        }
        // The entry must be present: indexOf gives -1 otherwise and getItem throws. For operators,
        // whose item ids are their positions, picking the fourth entry performs id 3.
        menu.performIdentifierAction(menu.getItem(entries.indexOf(entry)).getItemId(), 0);
        return entries;
    }

    /** The app's own reply handler of this class (below mamba.com.mamba), made as its screen makes it. */
    static ResponseCallback handler(String name, Object... args) throws ReflectiveOperationException {
        // Takes the first declared constructor with as many parameters as there are args, without
        // checking types, so args must follow that constructor's order. For example,
        // handler("tabs.SbddCallback", fragment, home, customer) builds
        // mamba.com.mamba.tabs.SbddCallback from those three.
        for (Constructor<?> c : Class.forName("mamba.com.mamba." + name).getDeclaredConstructors()) {
            if (c.getParameterCount() == args.length) {
                // Needed because the handler classes and their constructors are not public.
                c.setAccessible(true);
                return (ResponseCallback) c.newInstance(args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and waits for the toast that the click leads to, at once or on the server's reply. */
    static String clickForToast(Activity screen, int id) {
        // Counting before the click keeps an older toast from ending the wait.
        int shown = ShadowToast.shownToastCount();
        click(screen, id);
        await(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    static void awaitToast(String text) {
        // Compares only the latest toast, so it returns at once if that text is already the
        // latest.
        await(() -> text.equals(toast()));
    }

    /** Waits for the next screen the app starts, checks its class and opens it as the system would. */
    static <T extends Activity> T next(Class<T> screen) {
        // A one-slot array, because a lambda cannot assign a local variable;
        // getNextStartedActivity also removes the intent from the queue.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // The screen is built from the started intent, so its extras reach the new screen; setup
        // runs create, start and resume.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Home, Transfer, this menu and its button: the SB account selection screen. */
    static SelectSBAcActivity openSelect(Home_Activity home, String menu, String button) {
        clickText(home, "Transfer");
        clickText(next(TransactionHomeActivity.class), menu);
        // Maps the menu title to its screen: "Recharge" and "Bill Payments" have their own
        // screens, and any other title opens the transfer screen.
        Class<? extends Activity> sub = menu.equals("Recharge") ? TransactionRechargeActivity.class
                : menu.equals("Bill Payments") ? TransactionBillPayActivity.class : TransactionTransferActivity.class;
        clickText(next(sub), button);
        return next(SelectSBAcActivity.class);
    }

    /** The selection screen once the first account's balance has come. */
    static SelectSBAcActivity select(Home_Activity home, String menu, String button) {
        SelectSBAcActivity select = openSelect(home, menu, button);
        // The balance field stays empty until the first account's balance reply has come.
        await(() -> !text(select, R.id.ed_balance).isEmpty());
        return select;
    }

    /** Picks the SB account on the selection screen and returns its fetched balance. */
    static String pick(SelectSBAcActivity select, String acNo) {
        menuPick(select, R.id.ed_sb_ac_no, acNo);
        await(() -> !text(select, R.id.ed_balance).isEmpty());
        // The picked entry must have been written into the account field.
        assertEquals(acNo, text(select, R.id.ed_sb_ac_no));
        return text(select, R.id.ed_balance);
    }

    /** Continues with the chosen account and opens the target screen. */
    static <T extends Activity> T proceed(SelectSBAcActivity select, Class<T> target) {
        click(select, R.id.bt_continue);
        return next(target);
    }

    /** Picks the account, continues and opens the target screen. */
    static <T extends Activity> T chooseAccount(SelectSBAcActivity select, String acNo, Class<T> target) {
        pick(select, acNo);
        return proceed(select, target);
    }

    /** The balance of an SB account as a later visit to the selection screen fetches it. */
    static String balance(Home_Activity home, String acNo) {
        // The SB to SB path only serves to reach the selection screen; Cancel leaves it without
        // starting a transfer.
        SelectSBAcActivity select = select(home, "Account Transfer", "SB to SB");
        String balance = pick(select, acNo);
        click(select, R.id.bt_cancel);
        return balance;
    }

    static String plus(String a, String b) {
        // Returns the sum with two decimals, e.g. plus("100", "0.5") gives "100.50". A sum with
        // more decimals makes setScale throw ArithmeticException, because no rounding mode is
        // given.
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(2).toPlainString();
    }

    /** The confirmation dialog that this button shows: checks its subject and message, then Proceed. */
    static void confirm(Activity screen, int button, String subject, String message) {
        // Remembered so that the wait ends only on a new dialog, not on one an earlier step left.
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen, button);
        await(() -> ShadowDialog.getLatestDialog() != before);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(subject, text(dialog, R.id.tvSubject));
        assertEquals(message, text(dialog, R.id.tvMsg));
        // No looper idle here; the awaitToast in pay drives the reply that follows.
        dialog.findViewById(R.id.btProceed).performClick();
    }

    /** Confirms, then waits for the reply's toast and checks that the screen closes. */
    static void pay(Activity screen, int button, String subject, String message, String reply) {
        confirm(screen, button, subject, message);
        awaitToast(reply);
        // The screen must have called finish after its successful reply.
        assertTrue(screen.isFinishing());
    }

    /** Registers this phone, takes the forced PIN change and reaches the home menu, all on the app's screens. */
    static Home_Activity registerAndLogin() {
        MainActivity main = open(MainActivity.class);
        type(main, R.id.ed_bankcode, BANK);
        type(main, R.id.ed_custid, CUSTOMER);
        type(main, R.id.ed_mobile, MOBILE);
        click(main, R.id.bt_register);
        PostRegistrationActivity post = next(PostRegistrationActivity.class);
        // The login button is pressed only after the bank logo download has ended.
        await(() -> !post.logoDownloading);
        click(post, R.id.bt_login);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.ed_pin, PIN);
        click(login, R.id.bt_login);
        // The first login with PIN leads to the forced PIN change, after which NEW_PIN is the PIN.
        ChangePinActivity change = next(ChangePinActivity.class);
        type(change, R.id.ed_old_pin, PIN);
        type(change, R.id.ed_new_pin, NEW_PIN);
        type(change, R.id.ed_confirm_pin, NEW_PIN);
        click(change, R.id.bt_login);
        return next(Home_Activity.class);
    }

    /** The home menu: registers and logs in on the class's first call, logs in again later. */
    static Home_Activity home() {
        // An empty or missing "RC" entry means this class has not registered yet; once phone() has
        // carried the store over, later tests only log in.
        if (prefs().getString("RC", "").isEmpty()) {
            return registerAndLogin();
        }
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ed_pin, NEW_PIN);
        click(login, R.id.bt_login);
        return next(Home_Activity.class);
    }
}

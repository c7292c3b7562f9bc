package mamba.com.mamba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import bankstub.BankServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app's own screens in the tests: one stand-in bank server per test class (the class
 * rule), and the phone's stored data carried from one test of the class to the next (the rule), so
 * that one registration and login serve the whole class.
 */
public final class AppDriver {
    static final String BANK = "1001";
    static final String CUSTOMER = "1234567890";
    static final String MOBILE = "9847012345";
    static final String PIN = "123456";
    static final String NEW_PIN = "246810";

    private static BankServer server;
    private static Map<String, ?> stored;

    private AppDriver() {
    }

    static ExternalResource server() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                server = BankServer.start(8765);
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
                if (stored == null) {
                    return;
                }
                SharedPreferences.Editor editor = prefs().edit();
                for (Map.Entry<String, ?> e : stored.entrySet()) {
                    editor.putString(e.getKey(), (String) e.getValue());
                }
                editor.commit();
            }

            @Override
            protected void after() {
                stored = new HashMap<>(prefs().getAll());
            }
        };
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mamba", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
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
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** Waits for the next screen the app starts, checks its class and opens it as the system would. */
    static <T extends Activity> T next(Class<T> screen) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Registers this phone, takes the forced PIN change and reaches the home menu, all on the app's screens. */
    static Home_Activity registerAndLogin() {
        MainActivity main = open(MainActivity.class);
        type(main, R.id.ed_bankcode, BANK);
        type(main, R.id.ed_custid, CUSTOMER);
        type(main, R.id.ed_mobile, MOBILE);
        click(main, R.id.bt_register);
        PostRegistrationActivity post = next(PostRegistrationActivity.class);
        await(() -> !post.logoDownloading);
        click(post, R.id.bt_login);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.ed_pin, PIN);
        click(login, R.id.bt_login);
        ChangePinActivity change = next(ChangePinActivity.class);
        type(change, R.id.ed_old_pin, PIN);
        type(change, R.id.ed_new_pin, NEW_PIN);
        type(change, R.id.ed_confirm_pin, NEW_PIN);
        click(change, R.id.bt_login);
        return next(Home_Activity.class);
    }

    /** The home menu: registers and logs in on the class's first call, logs in again later. */
    static Home_Activity home() {
        if (prefs().getString("RC", "").isEmpty()) {
            return registerAndLogin();
        }
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ed_pin, NEW_PIN);
        click(login, R.id.bt_login);
        return next(Home_Activity.class);
    }
}

package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import mamba.com.mamba.transfer.MobileRechargeActivity;
import mamba.com.mamba.transfer.SelectSBAcActivity;
import mamba.com.mamba.transfer.TransactionBillPayActivity;
import mamba.com.mamba.transfer.TransactionHomeActivity;
import mamba.com.mamba.transfer.TransactionRechargeActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** J35–J37 recharges from their screens, and the operator-busy timeout of a recharge (J11). */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    /** Transfer, the sub-menu and its button: SelectSBAcActivity with the first SB account's balance fetched (J30). */
    static SelectSBAcActivity select(Home_Activity home, String menu, String button) {
        clickText(home, "Transfer");
        clickText(next(TransactionHomeActivity.class), menu);
        Class<? extends Activity> sub = menu.equals("Recharge") ? TransactionRechargeActivity.class
                : TransactionBillPayActivity.class;
        clickText(next(sub), button);
        SelectSBAcActivity select = next(SelectSBAcActivity.class);
        await(() -> text(select, R.id.ed_balance).length() > 0);
        return select;
    }

    /** Continue with the chosen account to the payment screen. */
    static <T extends Activity> T proceed(SelectSBAcActivity select, Class<T> screen) {
        click(select, R.id.bt_continue);
        return next(screen);
    }

    /** A later balance of the account: account selection again. */
    static void assertDebited(Home_Activity home, String before, String amount) {
        String after = new BigDecimal(before).subtract(new BigDecimal(amount)).setScale(2).toPlainString();
        assertEquals(after, text(select(home, "Recharge", "Mobile Top Up"), R.id.ed_balance));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens a field's popup menu once its list has arrived, picks an item and returns all items. */
    static List<String> pick(Activity activity, int field, String item) {
        ShadowPopupMenu.setLatestPopupMenu(null);
        await(() -> {
            activity.findViewById(field).performClick();
            return ShadowPopupMenu.getLatestPopupMenu() != null;
        });
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i).getTitle().toString());
        }
        menu.performIdentifierAction(menu.getItem(items.indexOf(item)).getItemId(), 0);
        return items;
    }

    /** The confirmation dialog, then Proceed; the reply's message is toasted and the screen closes. */
    static void pay(Activity screen, int button, String confirm, String reply) {
        click(screen, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(confirm, text(dialog, R.id.tvSubject) + "|" + text(dialog, R.id.tvMsg));
        dialog.findViewById(R.id.btProceed).performClick();
        awaitToast(reply);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mobileTopUpFromASavedNickname() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "Recharge", "Mobile Top Up");
        String before = text(select, R.id.ed_balance);
        MobileRechargeActivity top = proceed(select, MobileRechargeActivity.class);
        assertEquals(" Mobile Recharge", text(top, R.id.tv_bank_name));
        click(top, R.id.bt_recharge);
        assertEquals("Please Enter Mobile No", toast());
        type(top, R.id.ed_mobile_no, "9847000000");
        type(top, R.id.ed_amount, "0");
        click(top, R.id.bt_recharge);
        assertEquals("Please Enter Amount to Recharge", toast());
        type(top, R.id.ed_amount, "150");
        click(top, R.id.bt_recharge);
        assertEquals("Please Choose Operator", toast());
        assertEquals(List.of("Airtel", "BSNL", "Jio", "Vi"), pick(top, R.id.ed_operator, "Vi"));
        assertEquals(List.of("Home", "Meera"), pick(top, R.id.ed_nick_name, "Meera"));
        assertEquals("9847022222 Jio", text(top, R.id.ed_mobile_no) + " " + text(top, R.id.ed_operator));
        type(top, R.id.ed_amount, "999999");
        click(top, R.id.bt_recharge);
        assertEquals("Not enough Balance to Transfer", toast());
        type(top, R.id.ed_amount, "150");
        click(top, R.id.bt_recharge);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Mobile No : 9847022222\n , Amount : 150", text(dialog, R.id.tvMsg));
        // No idling after Proceed: the reply waits on the main looper while the screen refuses to go.
        dialog.findViewById(R.id.btProceed).performClick();
        top.onBackPressed();
        assertEquals("Recharge Request not completed . .Please wait", toast());
        top.findViewById(R.id.bt_recharge).performClick();
        assertEquals("Previous Recharge Request not completed", toast());
        awaitToast("Mobile recharge of Rs 150.00 for 9847022222 (Jio) successful");
        assertTrue(top.isFinishing());
        assertDebited(home, before, "150");
    }

    @Test
    public void dthRecharge() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "Recharge", "DTH Top Up");
        String before = text(select, R.id.ed_balance);
        MobileRechargeActivity dth = proceed(select, MobileRechargeActivity.class);
        assertEquals(" DTH Recharge|Viewing Card Number (VCN)|DTH Operator Company", text(dth, R.id.tv_bank_name)
                + "|" + text(dth, R.id.tv_mobile_no) + "|" + text(dth, R.id.tv_operator));
        click(dth, R.id.bt_recharge);
        assertEquals("Please Enter VC No", toast());
        assertEquals(List.of("Living room"), pick(dth, R.id.ed_nick_name, "Living room"));
        assertEquals(List.of("Tata Play", "Dish TV", "Airtel Digital TV", "Sun Direct"),
                pick(dth, R.id.ed_operator, "Dish TV"));
        type(dth, R.id.ed_amount, "300");
        pay(dth, R.id.bt_recharge, "Recharge|VC No : 1023456789\n , Amount : 300",
                "DTH recharge of Rs 300.00 for 1023456789 (Dish TV) successful");
        assertDebited(home, before, "300");
    }

    @Test
    public void dataCardRecharge() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "Recharge", "Data Card Top Up");
        String before = text(select, R.id.ed_balance);
        MobileRechargeActivity card = proceed(select, MobileRechargeActivity.class);
        assertEquals(" Data Card Recharge|Data Card Number|Data Card Operator Company", text(card, R.id.tv_bank_name)
                + "|" + text(card, R.id.tv_mobile_no) + "|" + text(card, R.id.tv_operator));
        click(card, R.id.bt_recharge);
        assertEquals("Please Enter Data Card No", toast());
        assertEquals(List.of("Jio", "Airtel", "BSNL"), pick(card, R.id.ed_operator, "Airtel"));
        type(card, R.id.ed_mobile_no, "8123456789");
        type(card, R.id.ed_amount, "200");
        pay(card, R.id.bt_recharge, "Recharge|Data Card No : 8123456789\n , Amount : 200",
                "Data card recharge of Rs 200.00 for 8123456789 (Airtel) successful");
        assertDebited(home, before, "200");
    }

    @Test
    public void operatorBusyTimeoutShowsItsStatusClosesTheScreenAndRegeneratesTheSequence() throws Exception {
        Home_Activity home = home();
        MobileRechargeActivity top = proceed(select(home, "Recharge", "Mobile Top Up"), MobileRechargeActivity.class);
        pick(top, R.id.ed_nick_name, "Home");
        type(top, R.id.ed_amount, "50");
        click(top, R.id.bt_recharge);
        // The reply to Proceed's request misses the client's 60 s timeout: the HTTP layer gets a
        // SocketTimeoutException and hands "TimeOut" to the recharge's callback.
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.btProceed);
        Object proceed = shadowOf(button).getOnClickListener();
        Constructor<?> callback = Class.forName("mamba.com.mamba.transfer.MobileRechargeResponseCallback")
                .getDeclaredConstructors()[0];
        callback.setAccessible(true);
        AppPrefes prefs = new AppPrefes(RuntimeEnvironment.getApplication(), "mamba");
        String lsno = prefs.getData(UtilsPref.Lsno);
        new HttpResponseHandler((ResponseCallback) callback.newInstance(proceed, CUSTOMER))
                .onFailure(0, null, null, new SocketTimeoutException());
        AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Recharge Status", shadowOf(status).getTitle());
        assertEquals("As the Operator Server is busy, Recharge process may take some time. Please check the "
                + "recharge status in your Message InBox after some time.", shadowOf(status).getMessage());
        status.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        await(top::isFinishing);
        await(() -> !lsno.equals(prefs.getData(UtilsPref.Lsno)));
        // The server takes the regenerated sequence number: a later request is answered.
        select(home, "Recharge", "Mobile Top Up");
    }
}

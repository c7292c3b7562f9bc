/*
 * Exercises the three recharges that share MobileRechargeActivity: mobile, DTH and data card. Each
 * goes from the home menu through account selection, the validation toasts, the operator and
 * nickname menus and the confirmation dialog, and checks the debit afterwards. The balance shown
 * on the selection screen is read before paying and compared with the home screen's balance after.
 * The timeout test builds the recharge callback by reflection from the Proceed listener and hands
 * it a failure directly rather than waiting out a real client timeout.
 */
package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.net.SocketTimeoutException;
import java.util.List;

import mamba.com.mamba.transfer.MobileRechargeActivity;
import mamba.com.mamba.transfer.SelectSBAcActivity;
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

/** Recharges from their screens, and the operator-busy timeout of a recharge. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    /** A later balance of the account that the selection screen chooses first. */
    static void assertDebited(Home_Activity home, String before, String amount) {
        // The expected balance is the earlier balance combined by plus with the negated amount, so
        // a top-up of 150 must lower the balance by exactly 150.
        assertEquals(plus(before, "-" + amount), balance(home, "10010001"));
    }

    @Test
    public void mobileTopUpFromASavedNickname() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "Recharge", "Mobile Top Up");
        // The selection screen shows the chosen account's balance, which is captured before any
        // money moves.
        String before = text(select, R.id.ed_balance);
        MobileRechargeActivity top = proceed(select, MobileRechargeActivity.class);
        assertEquals(" Mobile Recharge", text(top, R.id.tv_bank_name));
        // The empty fields are checked in a fixed order: number, then amount, then operator, so
        // each click below reveals only the next missing field.
        click(top, R.id.bt_recharge);
        assertEquals("Please Enter Mobile No", toast());
        type(top, R.id.ed_mobile_no, "9847000000");
        // An amount of zero is refused with the same message as a missing amount.
        type(top, R.id.ed_amount, "0");
        click(top, R.id.bt_recharge);
        assertEquals("Please Enter Amount to Recharge", toast());
        type(top, R.id.ed_amount, "150");
        click(top, R.id.bt_recharge);
        assertEquals("Please Choose Operator", toast());
        // menuPick returns the items the menu offered and then picks one of them.
        assertEquals(List.of("Airtel", "BSNL", "Jio", "Vi"), menuPick(top, R.id.ed_operator, "Vi"));
        // Picking a saved nickname fills in both the number and the operator, replacing the
        // operator picked just before, as the next assertion shows.
        assertEquals(List.of("Home", "Meera"), menuPick(top, R.id.ed_nick_name, "Meera"));
        assertEquals("9847022222 Jio", text(top, R.id.ed_mobile_no) + " " + text(top, R.id.ed_operator));
        // An amount above the shown balance is refused before any confirmation dialog appears.
        type(top, R.id.ed_amount, "999999");
        click(top, R.id.bt_recharge);
        assertEquals("Not enough Balance to Transfer", toast());
        type(top, R.id.ed_amount, "150");
        click(top, R.id.bt_recharge);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Mobile No : 9847022222\n , Amount : 150", text(dialog.getWindow().getDecorView(), R.id.tvMsg));
        // No idling after Proceed: the reply waits on the main looper while the screen refuses to go.
        dialog.findViewById(R.id.btProceed).performClick();
        // While the request is still pending, both Back and a second Recharge click are refused
        // with their own toasts.
        top.onBackPressed();
        assertEquals("Recharge Request not completed . .Please wait", toast());
        top.findViewById(R.id.bt_recharge).performClick();
        assertEquals("Previous Recharge Request not completed", toast());
        // Waiting for the success toast lets the queued reply run; only after it does the screen
        // finish and the debit show.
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
        // The same activity relabels its header and field captions for each recharge type, so the
        // three labels are checked together.
        assertEquals(" DTH Recharge|Viewing Card Number (VCN)|DTH Operator Company", text(dth, R.id.tv_bank_name)
                + "|" + text(dth, R.id.tv_mobile_no) + "|" + text(dth, R.id.tv_operator));
        click(dth, R.id.bt_recharge);
        assertEquals("Please Enter VC No", toast());
        // DTH has a single saved nickname; picking it fills the viewing card number that the
        // confirmation shows.
        assertEquals(List.of("Living room"), menuPick(dth, R.id.ed_nick_name, "Living room"));
        assertEquals(List.of("Tata Play", "Dish TV", "Airtel Digital TV", "Sun Direct"),
                menuPick(dth, R.id.ed_operator, "Dish TV"));
        type(dth, R.id.ed_amount, "300");
        // pay takes the button, the dialog's action, the expected confirmation text and the
        // success toast for the whole confirm-and-pay step.
        pay(dth, R.id.bt_recharge, "Recharge", "VC No : 1023456789\n , Amount : 300",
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
        // The empty-number message names the data card number, following the relabelled field.
        click(card, R.id.bt_recharge);
        assertEquals("Please Enter Data Card No", toast());
        assertEquals(List.of("Jio", "Airtel", "BSNL"), menuPick(card, R.id.ed_operator, "Airtel"));
        // With no nickname picked, the number is typed directly.
        type(card, R.id.ed_mobile_no, "8123456789");
        type(card, R.id.ed_amount, "200");
        pay(card, R.id.bt_recharge, "Recharge", "Data Card No : 8123456789\n , Amount : 200",
                "Data card recharge of Rs 200.00 for 8123456789 (Airtel) successful");
        assertDebited(home, before, "200");
    }

    @Test
    public void operatorBusyTimeoutShowsItsStatusClosesTheScreenAndRegeneratesTheSequence() throws Exception {
        Home_Activity home = home();
        MobileRechargeActivity top = proceed(select(home, "Recharge", "Mobile Top Up"), MobileRechargeActivity.class);
        // The nickname supplies the number and operator, so only the amount is needed before the
        // dialog opens.
        menuPick(top, R.id.ed_nick_name, "Home");
        type(top, R.id.ed_amount, "50");
        click(top, R.id.bt_recharge);
        // The reply to Proceed's request misses the client's 60 s timeout: the HTTP layer gets a
        // SocketTimeoutException and hands "TimeOut" to the recharge's callback.
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.btProceed);
        // The Proceed listener is the enclosing instance that the callback's constructor expects
        // as its first argument.
        Object proceed = shadowOf(button).getOnClickListener();
        // This relies on the callback class having exactly one declared constructor, taking the
        // listener and the customer.
        Constructor<?> callback = Class.forName("mamba.com.mamba.transfer.MobileRechargeResponseCallback")
                .getDeclaredConstructors()[0];
        callback.setAccessible(true);
        AppPrefes prefs = new AppPrefes(RuntimeEnvironment.getApplication(), "mamba");
        // The sequence number is recorded before the failure so that the test can later see it
        // change.
        String lsno = prefs.getData(UtilsPref.Lsno);
        // A status of 0 with no headers or body, together with the timeout exception, goes down
        // the handler's failure path.
        new HttpResponseHandler((ResponseCallback) callback.newInstance(proceed, CUSTOMER))
                .onFailure(0, null, null, new SocketTimeoutException());
        AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Recharge Status", shadowOf(status).getTitle());
        assertEquals("As the Operator Server is busy, Recharge process may take some time. Please check the "
                + "recharge status in your Message InBox after some time.", shadowOf(status).getMessage());
        // The neutral button of the status dialog is what closes the recharge screen and lets the
        // sequence number be regenerated.
        status.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        await(top::isFinishing);
        await(() -> !lsno.equals(prefs.getData(UtilsPref.Lsno)));
        // The server takes the regenerated sequence number: a later request is answered.
        select(home, "Recharge", "Mobile Top Up");
    }
}

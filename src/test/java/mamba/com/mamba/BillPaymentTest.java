/*
 * Pays bills on the three bill screens. Each test checks that screen's input checks in their
 * order, the confirmation dialog's text, the reply toast, and that a balance read afterwards shows
 * the debit. Each test starts from the balance that the selection screen shows for the first
 * account.
 */
package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.*;
import static mamba.com.mamba.RechargeTest.assertDebited;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;

import java.util.List;

import mamba.com.mamba.transfer.BSNLBillActivity;
import mamba.com.mamba.transfer.KSEBBillActivity;
import mamba.com.mamba.transfer.MobileBillActivity;
import mamba.com.mamba.transfer.SelectSBAcActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Bill payments from their screens; each debit shows in a later balance. */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    @Test
    public void mobileBill() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "Bill Payments", "Mobile Bill");
        // The balance before paying, compared later by assertDebited.
        String before = text(select, R.id.ed_balance);
        MobileBillActivity bill = proceed(select, MobileBillActivity.class);
        assertEquals(" Mobile/Data Card Bill", text(bill, R.id.tv_bank_name));
        click(bill, R.id.bt_pay);
        assertEquals("Please Enter Mobile / Data Card Number", toast());
        type(bill, R.id.ed_mobile_no, "9847033333");
        // A zero amount is refused with the same message as an empty one.
        type(bill, R.id.ed_amount, "0");
        click(bill, R.id.bt_pay);
        assertEquals("Please Enter Bill Amount", toast());
        // A large amount passes the amount check, so the next check, for the operator, is reached;
        // the balance check comes only after the operator is chosen.
        type(bill, R.id.ed_amount, "999999");
        click(bill, R.id.bt_pay);
        assertEquals("Please Choose Operator", toast());
        // The operator menu must list exactly these four entries, in this order.
        assertEquals(List.of("Airtel Postpaid", "BSNL Postpaid", "Jio Postpaid", "Vi Postpaid"),
                menuPick(bill, R.id.ed_operator, "Vi Postpaid"));
        // Even with the operator chosen, an amount of just "." is refused as no amount.
        type(bill, R.id.ed_amount, ".");
        click(bill, R.id.bt_pay);
        assertEquals("Please Enter Bill Amount", toast());
        type(bill, R.id.ed_amount, "999999");
        click(bill, R.id.bt_pay);
        assertEquals("Not enough Balance to Transfer", toast());
        type(bill, R.id.ed_amount, "420.50");
        // The dialog shows the amount as typed, while the reply also names the chosen operator.
        pay(bill, R.id.bt_pay, "Bill Payment", "Mobile Number : 9847033333\n , Amount : 420.50",
                "Bill payment of Rs 420.50 for 9847033333 (Vi Postpaid) successful");
        assertDebited(home, before, "420.50");
    }

    @Test
    public void ksebBillWithItsStoredConsumerAndAPickedDueDate() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "Bill Payments", "KSEB Bill");
        String before = text(select, R.id.ed_balance);
        KSEBBillActivity kseb = proceed(select, KSEBBillActivity.class);
        // Section and consumer number are filled from a reply, so the test waits until they come.
        await(() -> text(kseb, R.id.ed_section).length() > 0);
        assertEquals("Kaloor 1155123456789", text(kseb, R.id.ed_section) + " " + text(kseb, R.id.ed_consumer_no));
        click(kseb, R.id.bt_pay);
        assertEquals("Please Enter Bill Number", toast());
        type(kseb, R.id.ed_bill_no, "B-77");
        click(kseb, R.id.bt_pay);
        assertEquals("Please Enter Bill Amount", toast());
        type(kseb, R.id.ed_bill_amount, "999999");
        click(kseb, R.id.bt_pay);
        assertEquals("Not enough Balance to Transfer", toast());
        type(kseb, R.id.ed_bill_amount, "845");
        click(kseb, R.id.ed_due_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is 0-based, so 0 is January; the field shows day/month/year without padding,
        // as "15/1/2025".
        picker.updateDate(2025, 0, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15/1/2025", text(kseb, R.id.ed_due_date));
        // The dialog shows "845" as typed, while the reply shows the amount as 845.00.
        pay(kseb, R.id.bt_pay, "KSEB Bill", "Bill No : B-77\n , Amount : 845", "KSEB bill B-77 of Rs 845.00 paid");
        assertDebited(home, before, "845");
    }

    @Test
    public void bsnlBillWithItsStoredPhoneAndAccount() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "Bill Payments", "BSNL Bill");
        String before = text(select, R.id.ed_balance);
        BSNLBillActivity bsnl = proceed(select, BSNLBillActivity.class);
        // Phone number, STD code and account number come from a reply. This screen has no bill
        // number check, so the amount check is the first one.
        await(() -> text(bsnl, R.id.ed_phone_no).length() > 0);
        assertEquals("2345678 0484 9012345678", text(bsnl, R.id.ed_phone_no) + " " + text(bsnl, R.id.ed_std_code)
                + " " + text(bsnl, R.id.ed_bsnl_ac_no));
        click(bsnl, R.id.bt_pay);
        assertEquals("Please Enter Bill Amount", toast());
        type(bsnl, R.id.ed_bill_amount, "999999");
        click(bsnl, R.id.bt_pay);
        assertEquals("Not enough Balance to Transfer", toast());
        type(bsnl, R.id.ed_bill_amount, "612");
        pay(bsnl, R.id.bt_pay, "BSNL Bill", "Phone Number : 2345678\n , Amount : 612",
                "BSNL bill of Rs 612.00 for 0484-2345678 paid");
        assertDebited(home, before, "612");
    }
}

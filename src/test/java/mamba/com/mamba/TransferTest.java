package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mamba.com.mamba.transfer.FDInterestActivity;
import mamba.com.mamba.transfer.RTGSActivity;
import mamba.com.mamba.transfer.SBtoLoan;
import mamba.com.mamba.transfer.SBtoSBActivity;
import mamba.com.mamba.transfer.SelectSBAcActivity;
import mamba.com.mamba.transfer.TransactionHomeActivity;
import mamba.com.mamba.transfer.TransactionTransferActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** J30-J34: choosing the SB account, then each account transfer, seen in a later balance. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    /** Home, Transfer, Account Transfer and this transfer's button: the account selection screen. */
    static SelectSBAcActivity open(Home_Activity home, String transfer) {
        clickText(home, "Transfer");
        clickText(next(TransactionHomeActivity.class), "Account Transfer");
        clickText(next(TransactionTransferActivity.class), transfer);
        return next(SelectSBAcActivity.class);
    }

    /** The selection screen once the first account's balance has come. */
    static SelectSBAcActivity select(Home_Activity home, String transfer) {
        SelectSBAcActivity select = open(home, transfer);
        await(() -> !text(select, R.id.ed_balance).isEmpty());
        return select;
    }

    /** Taps the field, picks this entry from the menu it shows and returns all entries. */
    static List<String> menuPick(Activity screen, int field, String entry) {
        ShadowPopupMenu.setLatestPopupMenu(null);
        await(() -> {
            screen.findViewById(field).performClick();
            return ShadowPopupMenu.getLatestPopupMenu() != null;
        });
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            entries.add(menu.getItem(i).getTitle().toString());
        }
        menu.performIdentifierAction(menu.getItem(entries.indexOf(entry)).getItemId(), 0);
        return entries;
    }

    /** Picks the SB account on the selection screen and returns its fetched balance. */
    static String pick(SelectSBAcActivity select, String acNo) {
        menuPick(select, R.id.ed_sb_ac_no, acNo);
        await(() -> !text(select, R.id.ed_balance).isEmpty());
        assertEquals(acNo, text(select, R.id.ed_sb_ac_no));
        return text(select, R.id.ed_balance);
    }

    /** J30, the first step of every transfer, recharge and bill: choose the account, Continue, open the target. */
    static <T extends Activity> T chooseAccount(SelectSBAcActivity select, String acNo, Class<T> target) {
        pick(select, acNo);
        click(select, R.id.bt_continue);
        return next(target);
    }

    /** The balance of an SB account as the selection screen fetches it. */
    static String balance(Home_Activity home, String acNo) {
        SelectSBAcActivity select = select(home, "SB to SB");
        String balance = pick(select, acNo);
        click(select, R.id.bt_cancel);
        return balance;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String plus(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(2).toPlainString();
    }

    /** Checks the shown proceed/cancel dialog's subject, taps Proceed and returns its message. */
    static String proceed(String subject) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(subject, ((TextView) dialog.findViewById(R.id.tvSubject)).getText().toString());
        dialog.findViewById(R.id.btProceed).performClick();
        return ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString();
    }

    static void clickExpect(Activity screen, int id, String toast) {
        click(screen, id);
        assertEquals(toast, toast());
    }

    static RecyclerView rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        await(() -> rv.getAdapter() != null);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv;
    }

    static View row(RecyclerView rv, int i, int id) {
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    static String cell(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i, id)).getText().toString();
    }

    @Test
    public void chooseAccountFetchesItsBalanceAndContinues() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "SB to SB");
        assertEquals("10010001", text(select, R.id.ed_sb_ac_no));
        assertEquals(List.of("10010001", "10010002"), menuPick(select, R.id.ed_sb_ac_no, "10010002"));
        clickExpect(select, R.id.bt_continue, "Request pending . .Please wait");
        await(() -> !text(select, R.id.ed_balance).isEmpty());
        String balance = text(select, R.id.ed_balance);
        click(select, R.id.bt_continue);
        assertEquals("From 10010002    Rs. " + balance, text(next(SBtoSBActivity.class), R.id.tv_ac_no));

        // A session the bank no longer knows: no account list, and Continue refuses the empty account.
        new AppPrefes(RuntimeEnvironment.getApplication(), "mamba").SaveData(UtilsPref.Lsno, "stale");
        SelectSBAcActivity refused = open(home, "SB to SB");
        await(() -> refused.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        clickExpect(refused, R.id.bt_continue, "Please Choose SB A/c");
    }

    @Test
    public void sbToSbToAnotherAccountThenToOwnAccount() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "SB to SB");
        String all = pick(select, "10010002");
        click(select, R.id.bt_continue);
        SBtoSBActivity other = next(SBtoSBActivity.class);
        clickExpect(other, R.id.bt_transfer, "Please Enter To A/c Number");
        click(other, R.id.radioOther);
        type(other, R.id.ed_to_ac_no_other, "10020001");
        clickExpect(other, R.id.bt_transfer, "Please Enter Amount to Transfer");
        type(other, R.id.ed_amount, plus(all, "1"));
        clickExpect(other, R.id.bt_transfer, "Not enough Balance to Transfer");
        type(other, R.id.ed_amount, all);
        click(other, R.id.bt_transfer);
        assertEquals("To A/c Number  : 10020001\n , Amount : " + all, proceed("SB to SB Transfer"));
        awaitToast("Transferred Rs " + all + " to 10020001");
        assertTrue(other.isFinishing());

        // The emptied account now shows balance 0, which Continue refuses.
        select = select(home, "SB to SB");
        assertEquals("0", pick(select, "10010002"));
        clickExpect(select, R.id.bt_continue, "Please choose an account with sufficient balance");

        SBtoSBActivity own = chooseAccount(select, "10010001", SBtoSBActivity.class);
        assertEquals(List.of("10010002"), menuPick(own, R.id.ed_to_ac_no_own, "10010002"));
        type(own, R.id.ed_amount, "250");
        click(own, R.id.bt_transfer);
        assertEquals("To A/c Number  : 10010002\n , Amount : 250", proceed("SB to SB Transfer"));
        awaitToast("Transferred Rs 250.00 to 10010002");
        assertEquals("250.00", balance(home, "10010002"));
    }

    @Test
    public void sbToLoanPaysAnAmountPerLoan() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "SB to Loan");
        String before = pick(select, "10010001");
        click(select, R.id.bt_continue);
        SBtoLoan loan = next(SBtoLoan.class);
        RecyclerView rv = rows(loan);
        assertEquals("50010001 1620.0 50010002 300.0", cell(rv, 0, R.id.tv_txn_type) + " " + cell(rv, 0, R.id.tv_amount)
                + " " + cell(rv, 1, R.id.tv_txn_type) + " " + cell(rv, 1, R.id.tv_amount));
        clickExpect(loan, R.id.bt_transfer, "No Amount to Transfer");
        ((TextView) row(rv, 0, R.id.ed_amount)).setText("99999");
        clickExpect(loan, R.id.bt_transfer, "Not enough Balance to Transfer");
        ((TextView) row(rv, 0, R.id.ed_amount)).setText("100");
        ((TextView) row(rv, 1, R.id.ed_amount)).setText("20300.5");
        assertEquals("Total Amount : 20400.5", text(loan, R.id.tv_total));
        clickExpect(loan, R.id.bt_transfer, "Maximum Amount allowed to transfer for 50010002 is 20300.0");
        ((TextView) row(rv, 1, R.id.ed_amount)).setText("50.5");
        assertEquals("Total Amount : 150.5", text(loan, R.id.tv_total));
        click(loan, R.id.bt_transfer);
        assertEquals("SB A/c : 10010001\n , Amount : 150.5", proceed("SB to Loan Transfer"));
        awaitToast("Paid Rs 150.50 to loan 50010001, 50010002");
        assertTrue(loan.isFinishing());

        assertEquals(plus(before, "-150.50"), balance(home, "10010001"));
        rv = rows(chooseAccount(select(home, "SB to Loan"), "10010001", SBtoLoan.class));
        assertEquals("1520.0 249.5", cell(rv, 0, R.id.tv_amount) + " " + cell(rv, 1, R.id.tv_amount));
    }

    @Test
    public void fdInterestToSbOneByOneOrAll() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "FD Interest to SB");
        String before = pick(select, "10010002");
        click(select, R.id.bt_continue);
        FDInterestActivity fd = next(FDInterestActivity.class);
        RecyclerView rv = rows(fd);
        assertEquals("40010001 1875 40010002 3375", cell(rv, 0, R.id.tv_txn_type) + " " + cell(rv, 0, R.id.tv_amount)
                + " " + cell(rv, 1, R.id.tv_txn_type) + " " + cell(rv, 1, R.id.tv_amount));
        clickExpect(fd, R.id.bt_transfer, "No Interest to Transfer");
        row(rv, 1, R.id.cbInterest).performClick();
        assertEquals("Total Interest : 3375", text(fd, R.id.tv_interest_total));
        click(fd, R.id.cbFdInterest);
        assertEquals("Total Interest : 5250", text(fd, R.id.tv_interest_total));
        click(fd, R.id.cbFdInterest);
        assertEquals("Total Interest : 0", text(fd, R.id.tv_interest_total));
        rv = rows(fd);
        row(rv, 0, R.id.cbInterest).performClick();
        assertEquals("Total Interest : 1875", text(fd, R.id.tv_interest_total));
        click(fd, R.id.bt_transfer);
        assertEquals("SB A/c : 10010002\n , Interest : 1875", proceed("FD Interest Transfer"));
        awaitToast("FD interest Rs 1875.00 credited to 10010002");
        assertTrue(fd.isFinishing());
        assertEquals(plus(before, "1875"), balance(home, "10010002"));
    }

    @Test
    public void rtgsLooksUpTheIfscAndSends() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "RTGS / NEFT");
        String before = pick(select, "10010001");
        click(select, R.id.bt_continue);
        RTGSActivity rtgs = next(RTGSActivity.class);
        clickExpect(rtgs, R.id.bt_submit, "Please Enter IFSC Code");
        type(rtgs, R.id.ed_ifsc_code, "XXXX0000000");
        clickExpect(rtgs, R.id.bt_submit, "Please Enter Beneficiary A/c Number");
        type(rtgs, R.id.ed_ben_ac_no, "123456789");
        clickExpect(rtgs, R.id.bt_submit, "Please Enter Beneficiary Name");
        type(rtgs, R.id.ed_name, "Ravi Menon");
        clickExpect(rtgs, R.id.bt_submit, "Please Enter Amount");
        type(rtgs, R.id.ed_amount, "99999");
        clickExpect(rtgs, R.id.bt_submit, "Not enough Balance to Transfer");
        type(rtgs, R.id.ed_amount, "1000");
        click(rtgs, R.id.bt_submit);
        awaitToast("Invalid IFSC Code");
        type(rtgs, R.id.ed_ifsc_code, "SBIN0070123");
        click(rtgs, R.id.bt_submit);
        assertEquals("IFSC Code : SBIN0070123\nBank : State Bank of India\nBranch : Kochi Main\n"
                + "Beneficiary A/c : 123456789\nAmount : 1000", proceed("RTGS / NEFT Transfer"));
        await(() -> toast().startsWith("Rs 1000.00 sent to Ravi Menon."));
        assertTrue(rtgs.isFinishing());
        assertEquals(plus(before, "-1000"), balance(home, "10010001"));
    }
}

package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import mamba.com.mamba.transfer.FDInterestActivity;
import mamba.com.mamba.transfer.RTGSActivity;
import mamba.com.mamba.transfer.SBtoLoan;
import mamba.com.mamba.transfer.SBtoSBActivity;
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

/** Choosing the SB account, then each account transfer, seen in a later balance. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    /** This transfer's account selection screen once the first account's balance has come. */
    private static SelectSBAcActivity select(Home_Activity home, String transfer) {
        return AppDriver.select(home, "Account Transfer", transfer);
    }

    private static void clickExpect(Activity screen, int id, String toast) {
        assertEquals(toast, clickForToast(screen, id));
    }

    /** The list's rows, once the list has come. */
    private static RecyclerView rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        await(() -> rv.getAdapter() != null);
        return rv;
    }

    private static String cell(RecyclerView rv, int i, int id) {
        return text(row(rv, i), id);
    }

    @Test
    public void chooseAccountFetchesItsBalanceAndContinues() throws ReflectiveOperationException {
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
        SelectSBAcActivity refused = openSelect(home, "Account Transfer", "SB to SB");
        await(() -> refused.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        clickExpect(refused, R.id.bt_continue, "Please Choose SB A/c");
        // A list with no SB account, which the stand-in never gives, leaves it so.
        handler("transfer.SelectAcCallback", refused).onResponse("[]", true);
        clickExpect(refused, R.id.bt_continue, "Please Choose SB A/c");
    }

    @Test
    public void sbToSbToAnotherAccountThenToOwnAccount() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "SB to SB");
        String all = pick(select, "10010002");
        SBtoSBActivity other = proceed(select, SBtoSBActivity.class);
        clickExpect(other, R.id.bt_transfer, "Please Enter To A/c Number");
        click(other, R.id.radioOther);
        type(other, R.id.ed_to_ac_no_other, "10020001");
        clickExpect(other, R.id.bt_transfer, "Please Enter Amount to Transfer");
        type(other, R.id.ed_amount, plus(all, "1"));
        clickExpect(other, R.id.bt_transfer, "Not enough Balance to Transfer");
        type(other, R.id.ed_amount, all);
        pay(other, R.id.bt_transfer, "SB to SB Transfer", "To A/c Number  : 10020001\n , Amount : " + all,
                "Transferred Rs " + all + " to 10020001");

        // The emptied account now shows balance 0, which Continue refuses.
        select = select(home, "SB to SB");
        assertEquals("0", pick(select, "10010002"));
        clickExpect(select, R.id.bt_continue, "Please choose an account with sufficient balance");

        SBtoSBActivity own = chooseAccount(select, "10010001", SBtoSBActivity.class);
        assertEquals(List.of("10010002"), menuPick(own, R.id.ed_to_ac_no_own, "10010002"));
        type(own, R.id.ed_amount, "250");
        pay(own, R.id.bt_transfer, "SB to SB Transfer", "To A/c Number  : 10010002\n , Amount : 250",
                "Transferred Rs 250.00 to 10010002");
        assertEquals("250.00", balance(home, "10010002"));
    }

    @Test
    public void sbToLoanPaysAnAmountPerLoan() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "SB to Loan");
        String before = pick(select, "10010001");
        SBtoLoan loan = proceed(select, SBtoLoan.class);
        RecyclerView rv = rows(loan);
        assertEquals("50010001 1620.0 50010002 300.0", cell(rv, 0, R.id.tv_txn_type) + " " + cell(rv, 0, R.id.tv_amount)
                + " " + cell(rv, 1, R.id.tv_txn_type) + " " + cell(rv, 1, R.id.tv_amount));
        clickExpect(loan, R.id.bt_transfer, "No Amount to Transfer");
        ((TextView) row(rv, 0).findViewById(R.id.ed_amount)).setText("99999");
        clickExpect(loan, R.id.bt_transfer, "Not enough Balance to Transfer");
        ((TextView) row(rv, 0).findViewById(R.id.ed_amount)).setText("100");
        ((TextView) row(rv, 1).findViewById(R.id.ed_amount)).setText("20300.5");
        assertEquals("Total Amount : 20400.5", text(loan, R.id.tv_total));
        clickExpect(loan, R.id.bt_transfer, "Maximum Amount allowed to transfer for 50010002 is 20300.0");
        ((TextView) row(rv, 1).findViewById(R.id.ed_amount)).setText("50.5");
        assertEquals("Total Amount : 150.5", text(loan, R.id.tv_total));
        pay(loan, R.id.bt_transfer, "SB to Loan Transfer", "SB A/c : 10010001\n , Amount : 150.5",
                "Paid Rs 150.50 to loan 50010001, 50010002");

        assertEquals(plus(before, "-150.50"), balance(home, "10010001"));
        rv = rows(chooseAccount(select(home, "SB to Loan"), "10010001", SBtoLoan.class));
        assertEquals("1520.0 249.5", cell(rv, 0, R.id.tv_amount) + " " + cell(rv, 1, R.id.tv_amount));
    }

    /**
     * A loan list longer than the screen, which the stand-in's seed has not: scrolled to its end, the
     * amount typed for the last loan counts once and is checked against that loan's limit.
     */
    @Test
    public void sbToLoanKeepsEachAmountWithItsLoanWhenTheListScrolls() throws ReflectiveOperationException {
        SBtoLoan loan = chooseAccount(select(home(), "SB to Loan"), "10010001", SBtoLoan.class);
        rows(loan);
        handler("transfer.SBtoLoanCallback", loan).onResponse(IntStream.range(0, 30).mapToObj(i -> "{\"LoanNo\":\"L" + i
                + "\",\"DueAmount\":1,\"MaxAmount\":" + (i == 29 ? 5 : 100) + "}").collect(Collectors.joining(",", "[", "]")), true);
        RecyclerView rv = rows(loan);
        for (int i = 0; i < 200 && rv.getLayoutManager().findViewByPosition(29) == null; i++) {
            rv.scrollBy(0, 40);
        }
        ((TextView) rv.getLayoutManager().findViewByPosition(29).findViewById(R.id.ed_amount)).setText("10");
        assertEquals("Total Amount : 10.0", text(loan, R.id.tv_total));
        clickExpect(loan, R.id.bt_transfer, "Maximum Amount allowed to transfer for L29 is 5.0");
    }

    @Test
    public void fdInterestToSbOneByOneOrAll() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "FD Interest to SB");
        String before = pick(select, "10010002");
        FDInterestActivity fd = proceed(select, FDInterestActivity.class);
        RecyclerView rv = rows(fd);
        assertEquals("40010001 1875 40010002 3375", cell(rv, 0, R.id.tv_txn_type) + " " + cell(rv, 0, R.id.tv_amount)
                + " " + cell(rv, 1, R.id.tv_txn_type) + " " + cell(rv, 1, R.id.tv_amount));
        clickExpect(fd, R.id.bt_transfer, "No Interest to Transfer");
        row(rv, 1).findViewById(R.id.cbInterest).performClick();
        assertEquals("Total Interest : 3375", text(fd, R.id.tv_interest_total));
        click(fd, R.id.cbFdInterest);
        assertEquals("Total Interest : 5250", text(fd, R.id.tv_interest_total));
        click(fd, R.id.cbFdInterest);
        assertEquals("Total Interest : 0", text(fd, R.id.tv_interest_total));
        rv = rows(fd);
        row(rv, 0).findViewById(R.id.cbInterest).performClick();
        assertEquals("Total Interest : 1875", text(fd, R.id.tv_interest_total));
        pay(fd, R.id.bt_transfer, "FD Interest Transfer", "SB A/c : 10010002\n , Interest : 1875",
                "FD interest Rs 1875.00 credited to 10010002");
        assertEquals(plus(before, "1875"), balance(home, "10010002"));
    }

    @Test
    public void rtgsLooksUpTheIfscAndSends() {
        Home_Activity home = home();
        SelectSBAcActivity select = select(home, "RTGS / NEFT");
        String before = pick(select, "10010001");
        RTGSActivity rtgs = proceed(select, RTGSActivity.class);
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
        // A second tap before the lookup's reply sends no second lookup.
        rtgs.findViewById(R.id.bt_submit).performClick();
        rtgs.findViewById(R.id.bt_submit).performClick();
        assertEquals("Previous Transfer Request not completed", toast());
        awaitToast("Invalid IFSC Code");
        type(rtgs, R.id.ed_ifsc_code, "SBIN0070123");
        confirm(rtgs, R.id.bt_submit, "RTGS / NEFT Transfer", "IFSC Code : SBIN0070123\nBank : State Bank of India\n"
                + "Branch : Kochi Main\nBeneficiary A/c : 123456789\nAmount : 1000");
        await(() -> toast().startsWith("Rs 1000.00 sent to Ravi Menon."));
        assertTrue(rtgs.isFinishing());
        assertEquals(plus(before, "-1000"), balance(home, "10010001"));
    }
}

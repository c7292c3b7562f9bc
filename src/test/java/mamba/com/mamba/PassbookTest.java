/*
 * Tests the passbook: the four summary tabs (SB/CA/DD, FD, loans, groups), the period screen and
 * its date pickers, the per-account transaction lists, and how those lists page older rows in at
 * the top. Rows are compared as text, with the visible TextViews of a row joined in order, each
 * followed by "|". Paging is checked by scrolling to the top, which must show the spinner while an
 * older page loads, and by scrolling there again, which must not. The last tests call the screens'
 * reply handlers directly with hand-built JSON, to reach an end-marker page, a full older page and
 * empty replies.
 */
package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.CUSTOMER;
import static mamba.com.mamba.AppDriver.await;
import static mamba.com.mamba.AppDriver.click;
import static mamba.com.mamba.AppDriver.clickText;
import static mamba.com.mamba.AppDriver.frame;
import static mamba.com.mamba.AppDriver.handler;
import static mamba.com.mamba.AppDriver.home;
import static mamba.com.mamba.AppDriver.next;
import static mamba.com.mamba.AppDriver.row;
import static mamba.com.mamba.AppDriver.toast;
import static mamba.com.mamba.AppDriver.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.Collections;
import java.util.function.Function;

import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.utils.UtilsPref;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowViewGroup;

/** The passbook's summaries, the period screen and the account lists, and their paging. */
@RunWith(RobolectricTestRunner.class)
public class PassbookTest {
    /**
     * One bank server per class, with preferences carried between tests, as in the other test
     * classes.
     */
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    /**
     * Robolectric's own TabHost keeps the tab indicators out of the TabWidget, so HomeActivity's
     * loop over the widget's children would set no tab listener. These two shadows, named in
     * robolectric.properties, leave the real TabHost and TabSpec at work.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * List containers of the four passbook tabs, indexed by tab position 0 to 3.
     */
    private static final int[] TABS = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4};
    /**
     * The exact text colour that rows use besides Color.RED; colour checks compare the int values
     * exactly.
     */
    private static final int GREEN = Color.rgb(2, 175, 59);

    /** Opens the passbook from the home menu and waits for its SB/CA/DD summary. */
    private static HomeActivity passbook() {
        clickText(home(), "Passbook");
        HomeActivity home = next(HomeActivity.class);
        // The first tab's summary loads when the passbook opens; its adapter is set when the reply
        // comes.
        await(() -> list(home, 0).getAdapter() != null);
        return home;
    }

    private static RecyclerView list(HomeActivity home, int tab) {
        return (RecyclerView) home.findViewById(TABS[tab]);
    }

    /** Clicks a passbook tab as a user does and waits for its list. */
    private static RecyclerView tab(HomeActivity home, int tab) {
        ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(tab).performClick();
        // The clicked tab indicator is a child of the TabWidget only with the real TabHost that
        // RealTabHost leaves in place. Other tabs load on their first selection, so the helper
        // waits for the adapter.
        await(() -> list(home, tab).getAdapter() != null);
        return list(home, tab);
    }

    /** The shown texts of a view, in order, each followed by "|". */
    private static String text(View v) {
        // Hidden views give nothing, so fields that a row hides leave no mark.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            // An empty visible TextView still adds "|", as in "Auctions||Prized||" on the group
            // total row.
            return ((TextView) v).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        // The instanceof test in the loop condition makes any other non-text view give an empty
        // string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static int color(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** Clicks a summary row's details button. */
    private static void details(RecyclerView rv, int position) {
        row(rv, position).findViewById(R.id.bt_view_details).performClick();
    }

    /** Picks a date in the period screen's date picker for its From or To field. */
    private static void pick(PeriodActivity period, int field, int year, int month, int day) {
        click(period, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is 1-based and DatePicker's is 0-based: pick(period, R.id.tvFrom,
        // 2024, 3, 1) sets March, and the field shows "1/3/2024".
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date listener that writes the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the detail screen from the period screen and waits for its first page. */
    private static RecyclerView show(PeriodActivity period, Class<? extends Activity> screen) {
        click(period, R.id.btShow);
        return loaded(next(screen));
    }

    private static RecyclerView loaded(Activity screen) {
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.recyclerview);
        await(() -> rv.getAdapter() != null);
        return rv;
    }

    /** The SB/CA/DD list of all transactions of the first account. */
    private static RecyclerView sbTransactions() {
        // The first SB/CA/DD account's details open the period screen, which is shown without a
        // period being chosen.
        details(list(passbook(), 0), 0);
        return show(next(PeriodActivity.class), SBDDDetailActivity.class);
    }

    /** Whether the list's screen has a request under way (its spinner shows). */
    private static boolean loading(RecyclerView rv) {
        // The list's context is its Activity, which holds the spinner.
        return ((Activity) rv.getContext()).findViewById(R.id.pb_loading).getVisibility() == View.VISIBLE;
    }

    /** Scrolls to the top and waits for the older page that this brings. */
    private static void older(RecyclerView rv, int rows) {
        // The first trip to the top must start a request at once.
        top(rv);
        assertEquals(true, loading(rv));
        await(() -> count(rv) == rows && !loading(rv));
        // After the last older page, a second trip to the top must ask for nothing; for SB
        // transactions, for example, the count goes from 10 to 15 and then stays there.
        top(rv);
        assertEquals("nothing older", false, loading(rv));
    }

    @Test
    public void passbookOpensOnTheSbCaDdSummary() {
        RecyclerView rv = list(passbook(), 0);
        // Four account rows, then the total row at position 4.
        assertEquals(5, count(rv));
        assertEquals("Ac No: 10010001|Opening Date|01/04/2023|Last Txn Date|17/07/2024|A/c Type|SB|Balance|Rs. 54501.50|Details|",
                text(row(rv, 0)));
        assertEquals("Ac No: 30010001|Opening Date|01/01/2024|Last Txn Date|01/05/2024|A/c Type|DD|Balance|Rs. 1200.00|Details|",
                text(row(rv, 3)));
        assertEquals("Total|Balance|Rs. 77401.50|", text(row(rv, 4)));
    }

    @Test
    public void otherSummariesLoadOnceOnTheFirstSelectionOfTheirTab() {
        HomeActivity home = passbook();
        // Tab 1 has no adapter before it is first selected.
        assertNull(list(home, 1).getAdapter());
        RecyclerView fd = tab(home, 1);
        assertEquals("Ac No: 40010001|Opening Date|15/01/2022|Maturity Date|15/01/2030|A/c Type|FD|Amount|Rs. 100000.00"
                + "|Interest Due|Rs. 1875.00|Details|", text(row(fd, 0)));
        assertEquals("Total|Amount|Rs. 150000.00|Interest Due|Rs. 5250.00|", text(row(fd, 2)));
        RecyclerView loans = tab(home, 2);
        assertEquals("Ac No: 50010001|Opening Date|05/02/2024|A/c Type|Personal Loan|Loan Amount|Rs. 60000.00|Balance|Rs. 3360.00"
                + "|Interest Due|Rs. 120.00|Principal Due|Rs. 1500.00|Details|", text(row(loans, 0)));
        assertEquals("Total|Loan Amount|Rs. 80000.00|Balance|Rs. 23360.00|Interest Due|Rs. 420.00|Principal Due|Rs. 1500.00|",
                text(row(loans, 2)));
        RecyclerView groups = tab(home, 3);
        assertEquals("Ac No: 60010001|Opening Date|01/01/2024|A/c Type|Chitty 100000/50|Sala|Rs. 2000.00|Due Amount|Rs. 2000.00"
                + "|Auctions|14|Prized|No|Details|", text(row(groups, 0)));
        assertEquals("Total|Sala|Rs. 2000.00|Due Amount|Rs. 2000.00|Auctions||Prized||", text(row(groups, 1)));

        // Going back to tab 0 and then to tab 1 again must send no new request.
        tab(home, 0);
        tab(home, 1);
        assertEquals("no second request", View.GONE, home.pb_loading.getVisibility());
    }

    @Test
    public void periodScreenTakesPickedDatesAndShowsThatPeriod() {
        details(list(passbook(), 0), 0);
        PeriodActivity period = next(PeriodActivity.class);
        // Choosing Period requires both dates, and From is checked before To.
        click(period, R.id.radioPeriod);
        click(period, R.id.btShow);
        assertEquals("Please select from", toast());
        pick(period, R.id.tvFrom, 2024, 3, 1);
        assertEquals("1/3/2024", period.tvFrom.getText().toString());
        click(period, R.id.btShow);
        assertEquals("Please select To", toast());
        pick(period, R.id.tvTo, 2024, 6, 30);
        assertEquals("30/6/2024", period.tvTo.getText().toString());

        RecyclerView rv = show(period, SBDDDetailActivity.class);
        // The opening balance row at position 0, then the eight transactions of the period.
        assertEquals(9, count(rv));
        assertEquals("Date: 17/06/2024|25000.00 Cr|60000.50 Cr|", text(row(rv, 8)));
        assertEquals("Opening Balance|26249.50 Cr|", text(row(rv, 0)));

        // Going back to All clears both picked dates.
        click(period, R.id.radioAll);
        assertEquals("", period.tvFrom.getText().toString() + period.tvTo.getText());
    }

    @Test
    public void sbTransactionsLoadOlderPagesUpToTheOpeningRow() {
        RecyclerView rv = sbTransactions();
        assertEquals(10, count(rv));
        View last = row(rv, 9);
        assertEquals("Date: 17/07/2024|1999.00 Dr|54501.50 Cr|", text(last));
        // The debit amount is red and the credit balance is green, as is the credit amount in row
        // 7.
        assertEquals(Color.RED, color(last, R.id.tv_amount));
        assertEquals(GREEN, color(last, R.id.tv_balence));
        assertEquals(GREEN, color(row(rv, 7), R.id.tv_amount));
        // Five older rows arrive, the first of them being the opening balance row.
        older(rv, 15);
        assertEquals("Opening Balance|5000.00 Cr|", text(row(rv, 0)));
        assertEquals("Date: 05/01/2024|25000.00 Cr|30000.00 Cr|", text(row(rv, 1)));
    }

    @Test
    public void tappingATransactionShowsItsDetails() {
        RecyclerView rv = sbTransactions();
        row(rv, 9).findViewById(R.id.liDetail).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The root of the Done button's view is the whole dialog, so all of its text is compared.
        assertEquals("Details|Date : 17/07/2024\nNarration : Online purchase\nAmount : 1999.00 Dr|Done|",
                text(dialog.findViewById(R.id.btDone).getRootView()));
        dialog.findViewById(R.id.btDone).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fdReceipts() {
        details(tab(passbook(), 1), 0);
        // The FD details button shows a popup menu: item 0 opens the receipts, and item 1 opens
        // the interest period screen.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        RecyclerView rv = loaded(next(FDReceiptsActivity.class));
        assertEquals(2, count(rv));
        assertEquals("Amount  Rs. 40000.00|Value Date|15/01/2022|Maturity Date|15/01/2030|Txn Date|15/01/2022"
                + "|Interest Rate|7.50|Period|96 Months|", text(row(rv, 1)));
    }

    @Test
    public void fdInterestForAPeriodWithOlderPages() {
        details(tab(passbook(), 1), 0);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        PeriodActivity period = next(PeriodActivity.class);
        click(period, R.id.radioPeriod);
        pick(period, R.id.tvFrom, 2022, 1, 1);
        pick(period, R.id.tvTo, 2024, 12, 31);
        RecyclerView rv = show(period, FDInterestDetailsActivity.class);
        assertEquals(10, count(rv));
        assertEquals("Date: 15/10/2024|Credited|1875.00|14/10/2024|", text(row(rv, 9)));
        // Only one older row remains here, taking the count from 10 to 11.
        older(rv, 11);
        assertEquals("Date: 15/04/2022|Credited|1875.00|14/04/2022|", text(row(rv, 0)));
    }

    @Test
    public void loanTransactionsWithOlderPages() {
        details(tab(passbook(), 2), 0);
        RecyclerView rv = show(next(PeriodActivity.class), LoansDetailActivity.class);
        assertEquals(10, count(rv));
        View last = row(rv, 9);
        assertEquals("Date: 05/02/2025|5000.00 Cr|60.00|3360.00 Dr|", text(last));
        assertEquals(GREEN, color(last, R.id.tv_txn_type));
        assertEquals(Color.RED, color(last, R.id.tv_balence));
        older(rv, 14);
        // The opening row leaves the middle column empty.
        assertEquals("Opening Balance||0.00 Dr|", text(row(rv, 0)));
        assertEquals("Date: 05/02/2024|60000.00 Dr|0.00|60000.00 Dr|", text(row(rv, 1)));
    }

    @Test
    public void groupInstalmentsWithOlderPages() {
        details(tab(passbook(), 3), 0);
        RecyclerView rv = show(next(PeriodActivity.class), GroupDetailActivity.class);
        assertEquals(10, count(rv));
        assertEquals("Date: 10/02/2025|14|2000.00|211.00|", text(row(rv, 9)));
        // Five older rows arrive, the first of them being the opening row.
        older(rv, 15);
        assertEquals("Opening|0.00|0.00|", text(row(rv, 0)));
        assertEquals("Date: 10/01/2024|1|2000.00|180.00|", text(row(rv, 1)));
    }

    /**
     * Hands the screen's page callback an older page of ten rows whose first row has this KeyNo, as
     * a reply would; the stand-in's seed has no list with a full older page. The stored session
     * number is kept, so that the stand-in still answers the screen's next request.
     */
    private static void page(TimeoutActivity screen, ResponseCallback callback, String firstKey) {
        // One template serves every list: Gson skips keys that a row class lacks, so the same rows
        // fit all four screens. Single quotes keep the literal free of escapes and are turned into
        // double quotes before the call.
        String row = "{'TxnDate':'','Amount':'0 Cr','Balance':'0 Cr','TxnAmt':'0 Cr','IntUpto':'1/1/2000','LogSeqNo':'1','KeyNo':";
        // Ten rows in all: the first with firstKey, then nine with KeyNo "1".
        String rows = row + "'" + firstKey + "'}" + String.join("", Collections.nCopies(9, "," + row + "'1'}"));
        String lsno = screen.prefs.getData(UtilsPref.Lsno);
        callback.onResponse(("[" + rows + "]").replace('\'', '"'), true);
        screen.prefs.SaveData(UtilsPref.Lsno, lsno);
        // Laid out now, so the top() that follows sees the new rows.
        frame((RecyclerView) screen.findViewById(R.id.recyclerview));
    }

    /** The account's list screen with all its rows, opened as the period screen opens it. */
    private static <T extends TimeoutActivity> T all(Class<T> screen, String acNo) {
        // Extras as the period screen passes them: the account number under "acno", and all set to
        // true for every row.
        Intent all = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("acno", acNo).putExtra("all", true);
        return Robolectric.buildActivity(screen, all).setup().get();
    }

    /** An older page ending in the end marker KeyNo "0" asks for nothing more; a full one re-arms. */
    private static <T extends TimeoutActivity> void pager(Class<T> screen, String acNo, Function<T, ResponseCallback> callback) {
        T activity = all(screen, acNo);
        RecyclerView rv = loaded(activity);
        // The end-marker page comes first, and scrolling to the top must then start no request.
        page(activity, callback.apply(activity), "0");
        top(rv);
        assertEquals(screen + " at the end marker", false, loading(rv));
        // After a full page, scrolling to the top must start a request again.
        page(activity, callback.apply(activity), "1");
        top(rv);
        assertEquals(screen + " after a full page", true, loading(rv));
        // Lets that real request finish before the next screen is opened.
        await(() -> !loading(rv));
    }

    @Test
    public void aFullOlderPageReArmsPagingAndTheEndMarkerStopsIt() {
        // Logs in first, so the stored session that these directly opened screens use exists.
        home();
        // Each screen's older-page handler is built from the screen and the customer id, as that
        // screen builds it.
        pager(SBDDDetailActivity.class, "10010001", a -> new SbdTxnPageCallback(a, CUSTOMER));
        pager(LoansDetailActivity.class, "50010001", a -> new LoansDetailResponseHandler(a, CUSTOMER));
        pager(GroupDetailActivity.class, "60010001", a -> new GroupTxnPageCallback(a, CUSTOMER));
        pager(FDInterestDetailsActivity.class, "40010001", a -> new FdInterestPageCallback(a, CUSTOMER));
    }

    /** An empty first page shows no rows. */
    private static <T extends TimeoutActivity> void empty(Class<T> screen, String acNo, Function<T, ResponseCallback> first) {
        T activity = all(screen, acNo);
        loaded(activity);
        // An empty array is passed to the first-page handler.
        first.apply(activity).onResponse("[]", true);
        assertEquals(screen + " after an empty first page", 0, count(loaded(activity)));
    }

    /** Replies without rows, which the stand-in never gives: each list shows empty and its screen goes on. */
    @Test
    public void emptyRepliesShowEmptyLists() throws ReflectiveOperationException {
        HomeActivity home = passbook();
        // Summary reply handlers of the four tabs, in TABS order, found by reflection under
        // mamba.com.mamba.tabs.
        String[] summaries = {"SbddCallback", "FDSummaryCallback", "LoanCallback", "GroupSummaryCallback"};
        for (int tab = 0; tab < TABS.length; tab++) {
            // Each handler is built from its tab's fragment, the passbook screen and the customer
            // id.
            Fragment fragment = home.getSupportFragmentManager().findFragmentById(TABS[tab]);
            handler("tabs." + summaries[tab], fragment, home, CUSTOMER).onResponse("[]", true);
            assertEquals(summaries[tab], 0, count(list(home, tab)));
            // An empty reply must still end the screen's loading state.
            assertFalse(home.loading);
        }
        empty(SBDDDetailActivity.class, "10010001", a -> new SbddResponseHandler(a, CUSTOMER));
        empty(LoansDetailActivity.class, "50010001", a -> new LoansDetailCallback(a, CUSTOMER));
        empty(GroupDetailActivity.class, "60010001", a -> new GroupDetailCallback(a, CUSTOMER));
        empty(FDInterestDetailsActivity.class, "40010001", a -> new FdInterestCallback(a, CUSTOMER));
    }
}

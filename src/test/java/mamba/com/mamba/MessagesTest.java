/*
 * Tests the messages screens against the bank server: the inbox and outbox lists, paging older
 * inbox pages in when the list shows its first item, reading a message in a dialog, and sending a
 * new one. The offline helper points the app's stored CBS URL elsewhere for one step so that the
 * step's request fails, then restores it. The paging tests use it to show that a failed request
 * leaves paging ready to try again.
 */
package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.await;
import static mamba.com.mamba.AppDriver.awaitToast;
import static mamba.com.mamba.AppDriver.click;
import static mamba.com.mamba.AppDriver.clickText;
import static mamba.com.mamba.AppDriver.home;
import static mamba.com.mamba.AppDriver.next;
import static mamba.com.mamba.AppDriver.row;
import static mamba.com.mamba.AppDriver.text;
import static mamba.com.mamba.AppDriver.top;
import static mamba.com.mamba.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Inbox, outbox, reading a message, sending one. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    private static MessageActivity messages() {
        clickText(home(), "Messages");
        MessageActivity m = next(MessageActivity.class);
        // Inbox and outbox come from separate replies, so the helper waits for both lists.
        await(() -> m.inboxMessages != null && m.outboxMessages != null);
        return m;
    }

    /** Takes this step while every request to the bank fails, as when the network drops, and waits for the screen to be free. */
    private static void offline(MessageActivity m, Runnable step) {
        AppPrefes prefs = new AppPrefes(m, "mamba");
        String url = prefs.getData(UtilsPref.CBSURL);
        // Only the "/cbs" part of the stored URL changes, so the same server is reached on a path
        // whose requests fail.
        prefs.SaveData(UtilsPref.CBSURL, url.replace("/cbs", "/offline"));
        step.run();
        // The hidden spinner shows that the failed request has finished before the URL is put
        // back.
        await(() -> m.pbLoading.getVisibility() == View.GONE);
        prefs.SaveData(UtilsPref.CBSURL, url);
    }

    /**
     * The inbox shows the latest ten, and older pages above them each time the list shows its first item, also
     * after a request for them has failed.
     */
    @Test
    public void inboxShowsLatestAndPagesOlderAbove() {
        MessageActivity m = messages();
        // Twenty messages must be held before the rows are checked.
        await(() -> m.inboxMessages.size() == 20);
        assertEquals("Chitty dividend", text(row(m.rv, 19), R.id.tvSubject));
        assertEquals("FD interest credited", text(row(m.rv, 10), R.id.tvSubject));
        offline(m, () -> {
            // Scrolled to the top while offline, the list asks for an older page; this shows the
            // spinner, and the request then fails.
            top(m.rv);
            assertEquals(View.VISIBLE, m.pbLoading.getVisibility());
        });
        // The failed page adds nothing.
        assertEquals(20, m.inboxMessages.size());
        // Scrolling away and back to the first item tries paging again after the failure, and an
        // older page of five arrives, taking the count from 20 to 25.
        m.rv.scrollBy(0, 40);
        m.rv.scrollToPosition(0);
        await(() -> m.inboxMessages.size() == 25);
    }

    /** Outbox shows the sent messages in place of the inbox; Inbox switches back. */
    @Test
    public void outboxButtonShowsOutboxAndInboxSwitchesBack() {
        MessageActivity m = messages();
        clickText(m, "Outbox");
        // Outbox replaces the inbox list by visibility; both lists stay in the screen.
        assertEquals(View.GONE, m.rv.getVisibility());
        assertEquals(View.VISIBLE, m.rvoutbox.getVisibility());
        assertEquals("Cheque book request", text(row(m.rvoutbox, 0), R.id.tvSubject));
        assertEquals("Address change", text(row(m.rvoutbox, 1), R.id.tvSubject));
        clickText(m, "Inbox");
        assertEquals(View.VISIBLE, m.rv.getVisibility());
        assertEquals(View.GONE, m.rvoutbox.getVisibility());
    }

    /** Tapping an inbox or outbox row shows the message's text in a dialog that Done closes. */
    @Test
    public void tappingAMessageShowsItsTextUntilDone() {
        MessageActivity m = messages();
        await(() -> m.inboxMessages.size() == 20);
        // The dialog body is the full message text of row 8, not the row's subject.
        assertEquals("Dear customer, salary credited. Message 2 of your account notices.", read(row(m.rv, 8)));
        clickText(m, "Outbox");
        assertEquals("I have moved to Kaloor. Please update my address.", read(row(m.rvoutbox, 1)));
    }

    /** Taps the row and returns the text of the dialog it opens, after checking the subject and closing it. */
    private static String read(View row) {
        Dialog before = ShadowDialog.getLatestDialog();
        row.performClick();
        // Waits for a new dialog, not one that an earlier read left.
        await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text(row, R.id.tvSubject), ((TextView) dialog.findViewById(R.id.tvSubject)).getText().toString());
        String body = ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString();
        dialog.findViewById(R.id.btDone).performClick();
        assertFalse(dialog.isShowing());
        return body;
    }

    /** Sending: subject and message are required; a sent message closes the screen and is in the outbox. */
    @Test
    public void composeChecksFieldsAndSendsToTheOutbox() {
        clickText(messages(), "Compose");
        SendMessageActivity send = next(SendMessageActivity.class);
        // bt_login is the send button on this screen; each missing field is reported by a toast.
        click(send, R.id.bt_login);
        awaitToast("Please enter Subject");
        type(send, R.id.ed_subject, "Card lost");
        click(send, R.id.bt_login);
        awaitToast("Please enter Message");
        type(send, R.id.ed_message, "Please block my ATM card.");
        click(send, R.id.bt_login);
        awaitToast("Message successfully sent");
        // A sent message finishes the screen.
        assertTrue(send.isFinishing());
        MessageActivity m = messages();
        clickText(m, "Outbox");
        // The new message is the last row of the outbox, after the messages the server already
        // had.
        assertEquals("Card lost", text(row(m.rvoutbox, m.outboxMessages.size() - 1), R.id.tvSubject));
    }

    /**
     * The inbox pages only at its first item, also after the outbox list has been shown at its own
     * first item; the full older page has re-armed paging.
     */
    @Test
    public void inboxPagesOnlyAtItsFirstItem() {
        MessageActivity m = messages();
        await(() -> m.inboxMessages.size() == 20);
        clickText(m, "Outbox");
        // The outbox is brought to its first item, which must not page the inbox.
        await(() -> first(m.rvoutbox) == 0);
        clickText(m, "Inbox");
        m.rv.scrollBy(0, 40);
        // The inbox is now off its first item, and no request is running.
        assertTrue(first(m.rv) > 0);
        assertEquals(View.GONE, m.pbLoading.getVisibility());
        m.rv.scrollToPosition(0);
        // Only the inbox's own first item pages it in, adding five messages.
        await(() -> m.inboxMessages.size() == 25);
    }

    private static int first(RecyclerView rv) {
        // Position of the first visible row; 0 means the list shows its first item.
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
    }
}

package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.await;
import static mamba.com.mamba.AppDriver.awaitToast;
import static mamba.com.mamba.AppDriver.click;
import static mamba.com.mamba.AppDriver.clickText;
import static mamba.com.mamba.AppDriver.home;
import static mamba.com.mamba.AppDriver.next;
import static mamba.com.mamba.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J23 to J27: inbox, outbox, reading a message, sending one. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    private static MessageActivity messages() {
        clickText(home(), "Messages");
        MessageActivity m = next(MessageActivity.class);
        await(() -> m.inboxMessages != null && m.outboxMessages != null);
        return m;
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** J23: the latest ten, and the older three paged in above them once the list shows its first item. */
    @Test
    public void inboxShowsLatestAndPagesOlderAbove() {
        MessageActivity m = messages();
        await(() -> m.inboxMessages.size() == 13);
        assertEquals("Welcome to mobile banking", text(row(m.rv, 0), R.id.tvSubject));
        assertEquals("FD interest credited", text(row(m.rv, 3), R.id.tvSubject));
        assertEquals("Chitty dividend", text(row(m.rv, 12), R.id.tvSubject));
    }

    /** J24: Outbox shows the sent messages in place of the inbox; Inbox switches back. */
    @Test
    public void outboxButtonShowsOutboxAndInboxSwitchesBack() {
        MessageActivity m = messages();
        clickText(m, "Outbox");
        assertEquals(View.GONE, m.rv.getVisibility());
        assertEquals(View.VISIBLE, m.rvoutbox.getVisibility());
        assertEquals("Cheque book request", text(row(m.rvoutbox, 0), R.id.tvSubject));
        assertEquals("Address change", text(row(m.rvoutbox, 1), R.id.tvSubject));
        clickText(m, "Inbox");
        assertEquals(View.VISIBLE, m.rv.getVisibility());
        assertEquals(View.GONE, m.rvoutbox.getVisibility());
    }

    /** J25 and J26: tapping a row shows the message's text in a dialog that Done closes. */
    @Test
    public void tappingAMessageShowsItsTextUntilDone() {
        MessageActivity m = messages();
        await(() -> m.inboxMessages.size() == 13);
        assertEquals("Dear customer, salary credited. Message 2 of your account notices.", read(row(m.rv, 1)));
        clickText(m, "Outbox");
        assertEquals("I have moved to Kaloor. Please update my address.", read(row(m.rvoutbox, 1)));
    }

    /** Taps the row and returns the text of the dialog it opens, after checking the subject and closing it. */
    private static String read(View row) {
        Dialog before = ShadowDialog.getLatestDialog();
        row.performClick();
        await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text(row, R.id.tvSubject), ((TextView) dialog.findViewById(R.id.tvSubject)).getText().toString());
        String body = ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString();
        dialog.findViewById(R.id.btDone).performClick();
        assertFalse(dialog.isShowing());
        return body;
    }

    /** J27: subject and message are required; a sent message closes the screen and is in the outbox. */
    @Test
    public void composeChecksFieldsAndSendsToTheOutbox() {
        clickText(messages(), "Compose");
        SendMessageActivity send = next(SendMessageActivity.class);
        click(send, R.id.bt_login);
        awaitToast("Please enter Subject");
        type(send, R.id.ed_subject, "Card lost");
        click(send, R.id.bt_login);
        awaitToast("Please enter Message");
        type(send, R.id.ed_message, "Please block my ATM card.");
        click(send, R.id.bt_login);
        awaitToast("Message successfully sent");
        assertTrue(send.isFinishing());
        MessageActivity m = messages();
        clickText(m, "Outbox");
        assertEquals("Card lost", text(row(m.rvoutbox, m.outboxMessages.size() - 1), R.id.tvSubject));
    }

    /**
     * The inbox pages only at its first item, also after the outbox list has been shown at its own
     * first item. The stand-in's inbox gets 25 messages here, so that a full older page re-arms paging.
     */
    @Test
    public void inboxPagesOnlyAtItsFirstItem() throws Exception {
        Object bank = field(field(AppDriver.class, "server"), "bank");
        @SuppressWarnings("unchecked")
        List<Object> inbox = (List<Object>) field(((List<?>) field(bank, "customers")).get(0), "inbox");
        int seeded = inbox.size();
        for (int i = 0; i < 12; i++) {
            inbox.add(inbox.get(i));
        }
        try {
            MessageActivity m = messages();
            await(() -> m.inboxMessages.size() == 20);
            clickText(m, "Outbox");
            await(() -> first(m.rvoutbox) == 0);
            clickText(m, "Inbox");
            m.rv.scrollBy(0, 40);
            assertTrue(first(m.rv) > 0);
            assertEquals(View.GONE, m.pbLoading.getVisibility());
            m.rv.scrollToPosition(0);
            await(() -> m.inboxMessages.size() == 25);
        } finally {
            inbox.subList(seeded, inbox.size()).clear();
        }
    }

    private static int first(RecyclerView rv) {
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}

/*
 * Checks the contacts list and the news list against the bank server's data. Tapping a branch
 * number starts the dialer, and the news list opens on its latest items and adds older ones above
 * when it is scrolled to the top.
 */
package mamba.com.mamba;

import static mamba.com.mamba.AppDriver.await;
import static mamba.com.mamba.AppDriver.clickText;
import static mamba.com.mamba.AppDriver.home;
import static mamba.com.mamba.AppDriver.next;
import static mamba.com.mamba.AppDriver.row;
import static mamba.com.mamba.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import mamba.com.mamba.transfer.NewsActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Branch contacts and news. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    @ClassRule public static final ExternalResource server = AppDriver.server();
    @Rule public final ExternalResource phone = AppDriver.phone();

    /** Contacts: the branches with their numbers; tapping a number opens the dialer on it. */
    @Test
    public void contactsListBranchesAndANumberOpensTheDialer() {
        clickText(home(), "Contact");
        ContactDetailActivity c = next(ContactDetailActivity.class);
        // The adapter is set only once the contacts reply has come.
        await(() -> c.recyclerviewContacts.getAdapter() != null);
        // Checks the second row, position 1, not the first.
        View row = row(c.recyclerviewContacts, 1);
        assertEquals("Kaloor", text(row, R.id.tvName));
        row.findViewById(R.id.tvNumber).performClick();
        // The tap starts a dial intent rather than a call, with the number as a tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:04842345611", dial.getDataString());
    }

    /** News opens on the latest items; at the top the three older items come in above. */
    @Test
    public void newsOpensOnLatestAndPagesOlderAtTheTop() {
        clickText(home(), "News");
        NewsActivity n = next(NewsActivity.class);
        RecyclerView rv = (RecyclerView) n.findViewById(R.id.recyclerview);
        await(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        // The first page holds ten items, and the list opens away from its top, on the latest
        // items.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        rv.scrollToPosition(0);
        // Reaching position 0 asks for the older page, whose three items are added, so the count
        // goes from 10 to 13.
        await(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("Mobile banking launched", text(row(rv, 0), R.id.tvTitle));
        assertEquals("Gold loan at 8.5%", text(row(rv, 3), R.id.tvTitle));
    }
}

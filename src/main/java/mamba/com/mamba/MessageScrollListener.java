package mamba.com.mamba;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

final class MessageScrollListener extends RecyclerView.OnScrollListener {
    private MessageActivity activity;
    private LinearLayoutManager layoutManager;

    MessageScrollListener(MessageActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    // Loads earlier messages once the list is scrolled to its first item
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.showInbox && layoutManager.findFirstVisibleItemPosition() == 0) {
            // Cleared before requesting so repeated scroll events send one request.
            // MessageMoreResponseHandler re-arms it on a full page or a failure.
            activity.showInbox = false;
            activity.loadPreviousMessages();
            Log.v("...", "First Item Wow !");
        }
    }
}

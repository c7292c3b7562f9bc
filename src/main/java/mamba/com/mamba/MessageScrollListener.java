package mamba.com.mamba;

import android.support.v7.widget.ay;
import android.support.v7.widget.cj;
import android.util.Log;

final class MessageScrollListener extends cj {
    private MessageActivity activity;
    private ay layoutManager;

    MessageScrollListener(MessageActivity activity, ay layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    // Loads earlier messages once the list is scrolled to its first item
    @Override
    public final void a() {
        if (activity.showInbox && layoutManager.e() == 0) {
            // Cleared before requesting so repeated scroll events send one request.
            // MessageMoreResponseHandler re-arms it on a full page.
            activity.showInbox = false;
            activity.loadPreviousMessages();
            Log.v("...", "First Item Wow !");
        }
    }
}

/*
 * Handles a page of earlier inbox messages, requested when the list is scrolled to the top. The
 * messages are inserted at the front of inboxMessages, and the adapter is told which range was
 * inserted.
 */
package mamba.com.mamba;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.tabs.DetailMessage;

final class MessageMoreResponseHandler implements ResponseCallback {
    private MessageActivity activity;

    MessageMoreResponseHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        activity.pbLoading.setVisibility(View.GONE);
        if (success) {
            Type listType = new MessageMoreTypeToken(this).getType();
            List<DetailMessage> messages = new Gson().fromJson(result,
                    listType);
            Log.v("...", "list_session !"
                    + activity.inboxMessages.size());
            activity.inboxMessages.addAll(0, messages);
            activity.inboxAdapter.notifyItemRangeInserted(0, messages.size());
            // A full page of 10 re-arms loading. A page of 7 leaves showInbox false, so the scroll
            // listener sends no more requests.
            if (messages.size() == 10)
                activity.showInbox = true;
        } else {
            // A failed request re-arms loading, so the next visit to the top asks again.
            activity.showInbox = true;
        }
    }
}

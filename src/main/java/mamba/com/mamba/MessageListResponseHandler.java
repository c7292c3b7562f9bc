/*
 * Loads the inbox. A successful reply is parsed into a new inboxMessages list, and a new adapter
 * over it replaces whatever the inbox RecyclerView showed. MessageMoreResponseHandler later
 * prepends older pages to this same list field and notifies this adapter.
 */
package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

final class MessageListResponseHandler implements ResponseCallback {
    private MessageActivity activity;

    MessageListResponseHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        activity.pbLoading.setVisibility(View.GONE);
        if (success) {
            Type listType = new MessageListTypeToken(this).getType();
            activity.inboxMessages = new Gson().fromJson(result, listType);
            activity.inboxAdapter = new MessageActivity$SimpleStringRecyclerViewAdapter(activity, activity, activity.inboxMessages);
            activity.rv.setAdapter(activity.inboxAdapter);
        }
    }

}

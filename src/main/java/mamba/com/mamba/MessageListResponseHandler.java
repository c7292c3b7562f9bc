package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Replaces the inbox list and its adapter with the reply, so earlier contents are discarded rather
 * than merged.
 */
final class MessageListResponseHandler implements ResponseCallback {
    private MessageActivity activity;

    MessageListResponseHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String txo, boolean status) {
        activity.pbLoading.setVisibility(View.GONE);
        if (status) {
            Type messageListType = new MessageListTypeToken(this).getType();
            Gson gson = new Gson();
            activity.inboxMessages = gson.fromJson(txo.toString(), messageListType);
            activity.inboxAdapter = new MessageActivity$SimpleStringRecyclerViewAdapter(activity, activity, activity.inboxMessages);
            activity.rv.setAdapter(activity.inboxAdapter);
        }
    }

}

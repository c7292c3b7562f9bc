package mamba.com.mamba;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Replaces the outbox list and its adapter with the reply. Unlike the inbox handlers, it leaves
 * the progress bar untouched.
 */
final class OutboxResponseHandler implements ResponseCallback {
    private MessageActivity activity;

    OutboxResponseHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String txo, boolean status) {
        if (status) {
            Type messageListType = new OutboxTypeToken(this).getType();
            Gson gson = new Gson();
            activity.outboxMessages = gson.fromJson(txo.toString(), messageListType);
            activity.outboxAdapter = new MessageActivity$SimpleStringRecyclerViewAdapter1(activity, activity, activity.outboxMessages);
            activity.rvoutbox.setAdapter(activity.outboxAdapter);
        }
    }
}

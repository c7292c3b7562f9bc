/*
 * Loads the outbox. A successful reply is parsed into a new outboxMessages list, wrapped in a new
 * adapter and set on the outbox RecyclerView, replacing what was shown. A failed request changes
 * nothing.
 */
package mamba.com.mamba;

import com.google.gson.Gson;

import java.lang.reflect.Type;

final class OutboxResponseHandler implements ResponseCallback {
    private MessageActivity activity;

    OutboxResponseHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        if (success) {
            Type listType = new OutboxTypeToken(this).getType();
            activity.outboxMessages = new Gson().fromJson(result, listType);
            activity.outboxAdapter = new MessageActivity$SimpleStringRecyclerViewAdapter1(activity, activity, activity.outboxMessages);
            activity.rvoutbox.setAdapter(activity.outboxAdapter);
        }
    }
}

/*
 * Opens a sent message, as the outbox counterpart of the inbox click listener. A click reads the
 * message ID and subject from the clicked row's views and calls
 * MessageActivity.requestMessageDetail with the row's context and the "ShowOutMessage" mode.
 */
package mamba.com.mamba;

import android.view.View;

final class OutboxItemClickListener implements View.OnClickListener {
    private MessageActivity$SimpleStringRecyclerViewAdapter1 adapter;
    private MessageActivity$SimpleStringRecyclerViewAdapter1$ViewHolder holder;

    OutboxItemClickListener(MessageActivity$SimpleStringRecyclerViewAdapter1 adapter, MessageActivity$SimpleStringRecyclerViewAdapter1$ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        MessageActivity.requestMessageDetail(adapter.owner, holder.tvMessageID.getText().toString(),
                holder.tvSubject.getText().toString(), holder.tvDate.getContext(), "ShowOutMessage");
    }
}

/*
 * Opens an inbox message. A click reads the message ID and subject from the clicked row's views
 * and passes them to MessageActivity.requestMessageDetail, with the row's context and the
 * "ShowInMessage" mode.
 */
package mamba.com.mamba;

import android.view.View;

final class InboxItemClickListener implements View.OnClickListener {
    private MessageActivity$SimpleStringRecyclerViewAdapter adapter;
    private MessageActivity$SimpleStringRecyclerViewAdapter$ViewHolder holder;

    InboxItemClickListener(MessageActivity$SimpleStringRecyclerViewAdapter adapter, MessageActivity$SimpleStringRecyclerViewAdapter$ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        MessageActivity.requestMessageDetail(adapter.owner, holder.tvMessageID.getText().toString(),
                holder.tvSubject.getText().toString(), holder.tvDate.getContext(),
                "ShowInMessage");
    }
}

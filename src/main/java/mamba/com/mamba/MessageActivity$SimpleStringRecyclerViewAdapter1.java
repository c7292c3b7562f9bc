/*
 * Feeds DetailMessage items to the outbox RecyclerView, using the same message_item row layout as
 * the inbox adapter. Each row shows subject, date and message ID and is striped by position. It is
 * given an OutboxItemClickListener that receives this adapter and the row's holder, so clicks here
 * go to a different listener from inbox clicks.
 */
package mamba.com.mamba;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mamba.com.mamba.tabs.DetailMessage;

/**
 * Outbox list adapter. It stores the caller's list itself, not a copy, so the list passed in is
 * what getItemCount() counts and what rows read.
 */
public final class MessageActivity$SimpleStringRecyclerViewAdapter1 extends RecyclerView.Adapter {

    final MessageActivity owner;
    private final TypedValue typedValue = new TypedValue();
    private List<DetailMessage> items;

    public MessageActivity$SimpleStringRecyclerViewAdapter1(final MessageActivity owner, Context context,
                                                           List<DetailMessage> items) {
        this.owner = owner;
        // Resolves selectableItemBackground from the context's theme into typedValue, following
        // references (the true argument) to the final resource.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue,
                true);
        int backgroundResource = typedValue.resourceId;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Counts the caller's list directly; a null list given to the constructor would make this
        // throw.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                      int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.message_item, parent, false);

        return new MessageActivity$SimpleStringRecyclerViewAdapter1$ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Safe to cast because onCreateViewHolder in this adapter only builds this holder class.
        MessageActivity$SimpleStringRecyclerViewAdapter1$ViewHolder hd = (MessageActivity$SimpleStringRecyclerViewAdapter1$ViewHolder) holder;
        hd.tvSubject.setText(items.get(position).Subject);
        hd.tvDate.setText(items.get(position).DateTime);
        hd.tvMessageID.setText(items.get(position).MessageID);
        // The clickable, striped container is whatever directly holds tvDate in message_item.
        ViewGroup ll = (ViewGroup) hd.tvDate.getParent();
        // Alternate row backgrounds
        ll.setBackgroundColor((position % 2 == 1) ? Color.TRANSPARENT : Color.WHITE);

        // Each bind replaces the listener left by a recycled row's old position. Stripes follow
        // position parity: position 3 is transparent and position 4 is white.
        ll.setOnClickListener(new OutboxItemClickListener(this, hd));
    }
}

/*
 * Adapts a list of group detail entries to RecyclerView rows. The constructor resolves the theme's
 * selectable background once and keeps a reference to the given list. Each new row gets that
 * background. Each bind writes an entry's date, instalment amount, share interest and instalment
 * number into the holder, reusing the text views named for account, amount, balance and type. Rows
 * are read by position from that list, so list changes show only after the adapter is notified.
 */
package mamba.com.mamba;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mamba.com.mamba.tabs.DetailGroupDetail;

public final class GroupDetailActivity$SimpleStringRecyclerViewAdapter
            extends RecyclerView.Adapter<GroupDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder> {

        private final TypedValue typedValue = new TypedValue();
        private int backgroundResId;
        private List<DetailGroupDetail> items;

        public GroupDetailActivity$SimpleStringRecyclerViewAdapter(Context context, List<DetailGroupDetail> items) {
            // If the theme lacks the attribute, resourceId stays 0, and setBackgroundResource(0)
            // leaves rows with no background.
            context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
            backgroundResId = typedValue.resourceId;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // An empty list gives no rows.
            return items.size();
        }

        @Override
        public GroupDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.groudetail_item, parent, false);
            view.setBackgroundResource(backgroundResId);
            return new GroupDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final GroupDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder holder, int position) {
            holder.tvAccountNo.setText("Date: "+ items.get(position).TxnDate);
            holder.tvAmount.setText(items.get(position).InstAmt);

            holder.tvBalence.setText(items.get(position).ShareInt);
            holder.tvTxnType.setText(items.get(position).InstNo);
            // Typeface and parent visibility are reset on every bind because holders are reused.
            // Without the reset, a row hidden for an entry with an empty date would stay hidden
            // when it is reused for a dated entry.
            holder.tvAccountNo.setTypeface(Typeface.DEFAULT);
            ((ViewGroup)holder.tvAccountNo.getParent()).setVisibility(View.VISIBLE);
            // Rows with an empty transaction date are hidden
            if(items.get(position).TxnDate!=null&&items.get(position).TxnDate.equals("")){
                ((ViewGroup)holder.tvAccountNo.getParent()).setVisibility(View.GONE);
            }
        }
    }

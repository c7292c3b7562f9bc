/*
 * Feeds a list of DetailLoans entries into a RecyclerView, one loan_item_detail row per entry. The
 * constructor resolves the theme's selectable background once and every new row reuses it;
 * onBindViewHolder copies the entry's date, amounts and balance into the row and colours them as
 * credit or debit. The list is kept by reference, so getItemCount reflects the caller's list.
 */
package mamba.com.mamba;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mamba.com.mamba.tabs.DetailLoans;

public final class LoansDetailActivity$SimpleStringRecyclerViewAdapter extends RecyclerView.Adapter {
    private final TypedValue typedValue = new TypedValue();
    private int backgroundResId;
    private List<DetailLoans> items;

    public LoansDetailActivity$SimpleStringRecyclerViewAdapter(Context context, List<DetailLoans> items) {
        // With resolveRefs true, typedValue.resourceId ends up as the drawable resource the
        // attribute finally points to.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        backgroundResId = typedValue.resourceId;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_item_detail, parent, false);
        view.setBackgroundResource(this.backgroundResId);
        return new LoansDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LoansDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder viewHolder = (LoansDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder) holder;
        viewHolder.tvAccountNo.setText("Date: " + this.items.get(position).TxnDate);
        viewHolder.tvAmount.setText(this.items.get(position).Interest);
        viewHolder.tvBalence.setText(this.items.get(position).Balance);
        // Text containing "Cr" is green and anything else is red; for example a TxnAmt of
        // "1,200.00 Cr" is green, while "1,200.00 Dr" is red.
        viewHolder.tvTxnType.setTextColor(this.items.get(position).TxnAmt.contains("Cr") ? Color.rgb(2, 175, 59) : Color.RED);
        viewHolder.tvBalence.setTextColor(this.items.get(position).Balance.contains("Cr") ? Color.rgb(2, 175, 59) : Color.RED);
        viewHolder.tvTxnType.setText(this.items.get(position).TxnAmt);
        viewHolder.tvAccountNo.setTypeface(Typeface.DEFAULT);
        ViewGroup viewGroup = (ViewGroup) viewHolder.tvAccountNo.getParent();
        // Visibility is reset first because rows are recycled: a row hidden for an entry with an
        // empty TxnDate would otherwise stay hidden when reused for a dated entry.
        viewGroup.setVisibility(View.VISIBLE);
        if (this.items.get(position).TxnDate.equals("")) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

}

/*
 * Binds DetailSBCA records to rows inflated from sbdd_item. Only the balance gets the R.string.Rs
 * prefix. "R" rows also show account type, last transaction date and opening date along with a
 * details button; other rows collapse to a bold account number and balance. SbddCallback builds
 * the adapter, and each bind gives the button an SbddClickListener that reads the package-visible
 * items list.
 */
package mamba.com.mamba.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mamba.com.mamba.R;
import mamba.com.mamba.utils.UtilsPref;

public final class SbddAdapter extends RecyclerView.Adapter<SbddViewHolder> {
    private final TypedValue outValue = new TypedValue();
    /**
     * Read by SbddClickListener by position; its size is the row count.
     */
    List<DetailSBCA> items;
    private int backgroundRes;

    public SbddAdapter(Context context, List<DetailSBCA> items) {
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, this.outValue, true);
        // A missing theme attribute leaves resourceId 0, which gives rows no background.
        this.backgroundRes = this.outValue.resourceId;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final SbddViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sbdd_item, parent, false);
        view.setBackgroundResource(this.backgroundRes);
        return new SbddViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(SbddViewHolder holder, int position) {

        holder.balance.setText(holder.acType.getContext().getResources().getString(R.string.Rs)+this.items.get(position).Balance);

        UtilsPref.setBg(holder.detailsButton,Color.WHITE);

        // A null RecordType throws NullPointerException. Both branches set all three parent
        // visibilities and both typefaces, so a recycled holder never keeps the other branch's
        // state. Unlike the loan and group rows, the balance view's own typeface is set as well as
        // child 0 of its parent.
        if (this.items.get(position).RecordType.equals("R")) {
            ((View)holder.acType.getParent()).setVisibility(View.VISIBLE);
            ((View)holder.lastTxnDate.getParent()).setVisibility(View.VISIBLE);
            ((View)holder.openingDate.getParent()).setVisibility(View.VISIBLE);
            holder.acType.setText(this.items.get(position).AcType);
            holder.lastTxnDate.setText(this.items.get(position).LastTxnDt);
            holder.openingDate.setText(this.items.get(position).OpDate);
            holder.accountNo.setText("Ac No: " + this.items.get(position).AcNo);
            holder.detailsButton.setVisibility(View.VISIBLE);

            holder.accountNo.setTypeface(Typeface.DEFAULT);
            holder.balance.setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);


        } else {
            holder.accountNo.setText(this.items.get(position).AcNo);
            holder.accountNo.setTypeface(Typeface.DEFAULT_BOLD);
            holder.balance.setTypeface(Typeface.DEFAULT_BOLD);
            ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
            ((View)holder.acType.getParent()).setVisibility(View.GONE);
            ((View)holder.lastTxnDate.getParent()).setVisibility(View.GONE);
            ((View)holder.openingDate.getParent()).setVisibility(View.GONE);
            holder.detailsButton.setVisibility(View.GONE);


        }

        // Replaced on every bind, so the captured position always belongs to the record shown.
        holder.detailsButton.setOnClickListener(new SbddClickListener(this, holder, position));
    }
}

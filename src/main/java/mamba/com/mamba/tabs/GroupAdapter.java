/*
 * Binds a list of DetailGroup records to rows inflated from group_item, with one GroupViewHolder
 * per row. The constructor resolves the theme's selectableItemBackground once, and every new row
 * gets that drawable. Each bind fills the amount and text views and picks one of two looks from
 * RecordType. It then attaches a fresh GroupClickListener, which reads the package-visible groups
 * list to open PeriodActivity for that row's account.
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

public final class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    /**
     * Scratch holder for the theme lookup; only its resourceId is kept afterwards.
     */
    private final TypedValue outValue = new TypedValue();
    /**
     * Package-visible so GroupClickListener can read the record at a bound position; it must not
     * be null, since getItemCount calls size on it.
     */
    List<DetailGroup> groups;
    private int backgroundRes;

    public GroupAdapter(Context context,
            List<DetailGroup> items) {
        context.getTheme()
                .resolveAttribute(R.attr.selectableItemBackground, this.outValue, true);
        // With resolveRefs true, the attribute is followed to a drawable resource id. If the theme
        // lacks it, the id stays 0 and setBackgroundResource(0) leaves the rows with no
        // background.
        this.backgroundRes = this.outValue.resourceId;
        this.groups = items;
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override
    public final GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_item, parent, false);
        // The ripple background is applied once at creation, so recycled rows keep it without any
        // reset during bind.
        view.setBackgroundResource(this.backgroundRes);
        return new GroupViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(GroupViewHolder holder, int position) {
        // The R.string.Rs text is prefixed only to Sala and DueAmount, so a DueAmount of 250 shows
        // as that string followed by 250; Auctions and Prized below are shown without it.
        String rs = holder.acType.getContext().getResources().getString(R.string.Rs);

        holder.balance.setText(rs + groups.get(position).Sala);
        holder.intDue.setText(rs + groups.get(position).DueAmount);
        holder.priDue.setText(groups.get(position).Auctions);
        holder.lastTxnDate.setText(groups.get(position).Prized);

        // Passes Color.WHITE to UtilsPref.setBg on every bind, even for rows whose button is then
        // hidden.
        UtilsPref.setBg(holder.detailsButton,Color.WHITE);

        // A null RecordType throws NullPointerException here. Both branches set every visibility
        // and typeface they touch, because a recycled holder may still carry the other branch's
        // state. "R" rows show the type and opening date rows, prefix the account number with "Ac
        // No: " and use the normal typeface; any other type shows the bare number in bold with
        // those rows and the button removed.
        if (groups.get(position).RecordType.equals("R")) {
            ((View)holder.acType.getParent()).setVisibility(View.VISIBLE);
            ((View)holder.openingDate.getParent()).setVisibility(View.VISIBLE);
            holder.acType.setText(groups.get(position).AcType);
            holder.openingDate.setText(groups.get(position).OpDate);
            holder.accountNo.setText("Ac No: " + groups.get(position).AcNo);
            holder.detailsButton.setVisibility(View.VISIBLE);

            // The parent of each value view must be a ViewGroup whose children 0 and 1 are
            // TextViews; any other layout order makes these casts throw ClassCastException.
            holder.accountNo.setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.intDue.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);

            ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.intDue.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);

            ((TextView)((ViewGroup)holder.lastTxnDate.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.priDue.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);

            ((TextView)((ViewGroup)holder.lastTxnDate.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.priDue.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);

        } else {
            holder.accountNo.setText(groups.get(position).AcNo);
            holder.accountNo.setTypeface(Typeface.DEFAULT_BOLD);

            ((View)holder.acType.getParent()).setVisibility(View.GONE);
            ((View)holder.openingDate.getParent()).setVisibility(View.GONE);
            // GONE removes the button from layout, so the summary row takes no space for it.
            holder.detailsButton.setVisibility(View.GONE);

            ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
            ((TextView)((ViewGroup)holder.intDue.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);

            ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
            ((TextView)((ViewGroup)holder.intDue.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);

            ((TextView)((ViewGroup)holder.lastTxnDate.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
            ((TextView)((ViewGroup)holder.priDue.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);

            ((TextView)((ViewGroup)holder.lastTxnDate.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
            ((TextView)((ViewGroup)holder.priDue.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);

        }


        // The position is fixed when the row binds; rebinding replaces this listener, so a click
        // always reads the record bound last.
        holder.detailsButton.setOnClickListener(new GroupClickListener(this, holder, position));

    }
}

/*
 * Binds DetailLoan records to rows inflated from loan_item, following the same pattern as
 * GroupAdapter. The constructor resolves selectableItemBackground from the theme once, and each
 * new row receives it. Each bind fills four amount views, chooses a detailed or a bold summary
 * look from RecordType, and attaches a LoanClickListener that reads the package-visible loans list
 * to open PeriodActivity. LoanCallback creates it after parsing a server reply.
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

public final class LoanAdapter extends RecyclerView.Adapter<LoanViewHolder> {
    private final TypedValue outValue = new TypedValue();
    /**
     * Read by LoanClickListener by position; must be non-null for getItemCount.
     */
    List<DetailLoan> loans;
    private int backgroundRes;

    public LoanAdapter(Context context, List<DetailLoan> items) {
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, this.outValue, true);
        // If the attribute is missing, resourceId stays 0, which setBackgroundResource treats as
        // no background.
        this.backgroundRes = this.outValue.resourceId;
        this.loans = items;
    }

    @Override
    public final int getItemCount() {
        return this.loans.size();
    }

    @Override
    public final LoanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_item, parent, false);
        view.setBackgroundResource(this.backgroundRes);
        return new LoanViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(LoanViewHolder holder, int position) {
        // All four values get the R.string.Rs prefix. The balance view carries LoanAmount, and the
        // lastTxnDate view carries the Balance field.
        String rs = holder.acType.getContext().getResources().getString(R.string.Rs);
        holder.balance.setText(rs+ this.loans.get(position).LoanAmount);
        holder.intDue.setText(rs+ this.loans.get(position).IntDue);
        holder.priDue.setText(rs+ this.loans.get(position).PrnDue);
        holder.lastTxnDate.setText(rs+ this.loans.get(position).Balance);

        // Runs for every row, including summary rows whose button is hidden below.
        UtilsPref.setBg(holder.detailsButton,Color.WHITE);

        // A null RecordType throws NullPointerException. Each branch sets all the visibilities and
        // typefaces, since a holder recycled from the other kind of row would otherwise keep its
        // look. "R" gives the detailed row with an "Ac No: " prefix; any other value gives the
        // bold summary row without the details button.
        if (this.loans.get(position).RecordType.equals("R")) {
            ((View)holder.acType.getParent()).setVisibility(View.VISIBLE);
            ((View)holder.openingDate.getParent()).setVisibility(View.VISIBLE);
            holder.acType.setText(this.loans.get(position).AcType);
            holder.openingDate.setText(this.loans.get(position).OpDate);
            holder.accountNo.setText("Ac No: " + this.loans.get(position).AcNo);
            holder.detailsButton.setVisibility(View.VISIBLE);

            // Children 0 and 1 of each value view's parent must be TextViews, or the casts throw
            // ClassCastException.
            holder.accountNo.setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.intDue.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);

            ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.intDue.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);

            ((TextView)((ViewGroup)holder.lastTxnDate.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.priDue.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);

            ((TextView)((ViewGroup)holder.lastTxnDate.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);
            ((TextView)((ViewGroup)holder.priDue.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);

        }  else {
            // Summary rows show the raw AcNo with no prefix.
            holder.accountNo.setText(this.loans.get(position).AcNo);
            holder.accountNo.setTypeface(Typeface.DEFAULT_BOLD);
            ((View)holder.acType.getParent()).setVisibility(View.GONE);
            ((View)holder.openingDate.getParent()).setVisibility(View.GONE);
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

        // The listener is rebuilt on every bind, so the captured position matches the record
        // currently shown.
        holder.detailsButton.setOnClickListener(new LoanClickListener(this, holder, position));

    }
}

/*
 * Shows each DetailFdInt as a row with its FD number, its interest and a check box that mirrors
 * the activity's checkedItems at the same index. The constructor keeps the caller's list
 * reference, so changes the caller makes to that list show on the next bind.
 */
package mamba.com.mamba.transfer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mamba.com.mamba.R;

public final class FDInterestActivity$SimpleStringRecyclerViewAdapter
        extends RecyclerView.Adapter<FDInterestActivity$SimpleStringRecyclerViewAdapter$ViewHolder> {

    final FDInterestActivity activity;

    private final TypedValue typedValue = new TypedValue();
    private int backgroundResId;
    private List<DetailFdInt> fdList;

    public FDInterestActivity$SimpleStringRecyclerViewAdapter(FDInterestActivity activity,Context context, List<DetailFdInt> fdList) {
        this.activity = activity;
        // The theme's selectableItemBackground is resolved once here and applied to every inflated
        // row, so rows show the theme's touch feedback.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        backgroundResId = typedValue.resourceId;
        this.fdList = fdList;
    }
    @Override
    public FDInterestActivity$SimpleStringRecyclerViewAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.fd_int_due, parent, false );
        view.setBackgroundResource(backgroundResId);
        return new FDInterestActivity$SimpleStringRecyclerViewAdapter$ViewHolder( this, view );
    }
    @Override
    public void onBindViewHolder(FDInterestActivity$SimpleStringRecyclerViewAdapter$ViewHolder holder, int position) {
        holder.tvTxnType.setText( fdList.get(position).FDNo);
        holder.tvAmount.setText( "" + fdList.get(position).Interest);
        // checkedItems must hold at least as many entries as fdList, because the same position
        // indexes both.
        holder.cbInterest.setChecked(activity.checkedItems.get(position));
        // A fresh listener carrying this position is set on every bind, since a recycled holder
        // may now show a different position.
        holder.cbInterest.setOnCheckedChangeListener(new FDInterestItemCheckedListener(this, position));
    }
    @Override
    public int getItemCount() { return fdList.size();
    }
}

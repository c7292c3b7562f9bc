/*
 * Holds one row of the FD interest list. The constructor passes the row view up and fills the
 * three annotated fields from it with ButterKnife, so they are ready before onBindViewHolder runs.
 */
package mamba.com.mamba.transfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import mamba.com.mamba.R;

public class FDInterestActivity$SimpleStringRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_txn_type)
    TextView tvTxnType;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.cbInterest)
    CheckBox cbInterest;
    public FDInterestActivity$SimpleStringRecyclerViewAdapter$ViewHolder(final FDInterestActivity$SimpleStringRecyclerViewAdapter simpleStringRecyclerViewAdapter, View view ) {
        super( view );
        ButterKnife.bind(this, view);

    }
}

/*
 * Holds the six text views of a fixed-deposit receipt row from the fdtxns_item layout, found once
 * when the row is created so FdReceiptsAdapter can fill them on each bind.
 */
package mamba.com.mamba;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class FdReceiptViewHolder extends RecyclerView.ViewHolder {
    public final TextView maturityDateView;
    public final TextView valueDateView;
    public final TextView amountView;
    public final TextView txnDateView;
    public final TextView interestRateView;
    public final TextView periodView;

    public FdReceiptViewHolder(View view) {
        super(view);
        // Field names and view ids differ, so follow this mapping when editing the layout:
        // valueDateView is tv_opening_date, amountView tv_account_no, maturityDateView
        // tv_lasttxndt, txnDateView tv_actype and interestRateView tv_balance.
        valueDateView = (TextView) view.findViewById(R.id.tv_opening_date);
        amountView = (TextView) view.findViewById(R.id.tv_account_no);
        maturityDateView = (TextView) view.findViewById(R.id.tv_lasttxndt);
        txnDateView = (TextView) view.findViewById(R.id.tv_actype);
        interestRateView = (TextView) view.findViewById(R.id.tv_balance);
        periodView = (TextView) view.findViewById(R.id.tv_period);
    }
}

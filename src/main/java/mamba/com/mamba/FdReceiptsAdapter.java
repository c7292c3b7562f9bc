/*
 * Shows fixed-deposit receipts, one fdtxns_item row each, with rate, maturity, transaction and
 * value dates, period and a formatted amount. The theme's selectable background is resolved once
 * in the constructor and applied to every created row. Binding reads the receipt at each position
 * from the list passed in, which is kept by reference, so changes to that list must be followed by
 * adapter notifications.
 */
package mamba.com.mamba;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mamba.com.mamba.tabs.DetailFDReceipt;

public final class FdReceiptsAdapter extends RecyclerView.Adapter {
    private final TypedValue themeValue = new TypedValue();
    private List<DetailFDReceipt> receipts;
    private int backgroundResId;

    public FdReceiptsAdapter(Context context, List<DetailFDReceipt> receipts) {
        // The true argument follows attribute references, so resourceId is the drawable itself and
        // rows show standard touch feedback.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, themeValue, true);
        backgroundResId = themeValue.resourceId;
        this.receipts = receipts;
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fdtxns_item, parent, false);
        view.setBackgroundResource(backgroundResId);
        return new FdReceiptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FdReceiptViewHolder viewHolder = (FdReceiptViewHolder) holder;

        // The currency symbol comes from the Rs string resource through the row's context, so it
        // follows the app's resources.
        String rupee = viewHolder.txnDateView.getContext()
                .getResources()
                .getString(R.string.Rs);

        viewHolder.interestRateView.setText(receipts.get(position).IntRate);
        viewHolder.maturityDateView.setText(receipts.get(position).MatDate);
        viewHolder.txnDateView.setText(receipts.get(position).TxnDate);
        viewHolder.valueDateView.setText(receipts.get(position).ValDate);
        viewHolder.periodView.setText(receipts.get(position).Period);
        // Example: Amount "5000" shows as "Amount  ", then the Rs symbol, then "5000", with two
        // spaces after the label.
        viewHolder.amountView.setText("Amount  "  + rupee + receipts.get(position).Amount);
    }
}

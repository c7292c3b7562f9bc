/*
 * Opens PeriodActivity for a loan row. It passes the AcNo, read from the adapter's loans list at
 * the position captured when the row was bound, as "acno", and 3 as "from"; the group and Sbdd
 * listeners send 4 and 1 under the same key.
 */
package mamba.com.mamba.tabs;

import android.content.Intent;
import android.view.View;

import mamba.com.mamba.PeriodActivity;

final class LoanClickListener implements View.OnClickListener {
    private LoanAdapter adapter;
    private LoanViewHolder holder;
    private int position;

    LoanClickListener(LoanAdapter adapter, LoanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.detailsButton.getContext(), PeriodActivity.class);
        intent.putExtra("acno", this.adapter.loans.get(this.position).AcNo);
        intent.putExtra("from", 3);
        this.holder.detailsButton.getContext().startActivity(intent);
    }
}

/*
 * Starts PeriodActivity for an Sbdd row with "from" set to 1 and "acno" set to the AcNo at the
 * position captured when the row was bound. Both extras are set before startActivity, so their
 * order does not matter.
 */
package mamba.com.mamba.tabs;

import android.content.Intent;
import android.view.View;

import mamba.com.mamba.PeriodActivity;

final class SbddClickListener implements View.OnClickListener {
    private SbddAdapter adapter;
    private SbddViewHolder holder;
    private int position;

    SbddClickListener(SbddAdapter adapter, SbddViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.detailsButton.getContext(), PeriodActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("acno", this.adapter.items.get(this.position).AcNo);
        this.holder.detailsButton.getContext().startActivity(intent);
    }
}

/*
 * Opens PeriodActivity for one group row. On click it reads the AcNo of the record at the stored
 * position from the adapter's list, then starts the activity from the button's context with that
 * value under "acno" and 4 under "from".
 */
package mamba.com.mamba.tabs;

import android.content.Intent;
import android.view.View;

import mamba.com.mamba.PeriodActivity;

final class GroupClickListener implements View.OnClickListener {
    private GroupAdapter adapter;
    private GroupViewHolder holder;
    private int position;

    GroupClickListener(GroupAdapter adapter, GroupViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.holder.detailsButton.getContext(), PeriodActivity.class);
        intent.putExtra("acno", this.adapter.groups.get(this.position).AcNo);
        intent.putExtra("from", 4);
        this.holder.detailsButton.getContext().startActivity(intent);
    }
}

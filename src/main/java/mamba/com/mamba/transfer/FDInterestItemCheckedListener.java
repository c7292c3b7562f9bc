/*
 * Tracks one row's checkbox in the interest list: replaces that row's entry in checkedItems, adds
 * or subtracts the row's Interest from totalInterest, and updates the shown total.
 */
package mamba.com.mamba.transfer;

import android.widget.CompoundButton;

final class FDInterestItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private FDInterestActivity$SimpleStringRecyclerViewAdapter adapter;
    private int position;

    FDInterestItemCheckedListener(FDInterestActivity$SimpleStringRecyclerViewAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Removing and then adding at the same index keeps the list's length and order; position
        // must lie within checkedItems.
        adapter.activity.checkedItems.remove(position);
        adapter.activity.checkedItems.add(position, isChecked);
        if (isChecked) {
            adapter.activity.totalInterest = adapter.activity.totalInterest + adapter.activity.fdList.get(position).Interest;
            adapter.activity.tvInterestTotal.setText("Total Interest : " + adapter.activity.totalInterest);
        } else {
            // Unchecking subtracts, so the total stays right only if this row was counted when it
            // was checked; for example, 25 minus 15 gives 10.
            adapter.activity.totalInterest = adapter.activity.totalInterest - adapter.activity.fdList.get(position).Interest;
            adapter.activity.tvInterestTotal.setText("Total Interest : " + adapter.activity.totalInterest);
        }
    }
}

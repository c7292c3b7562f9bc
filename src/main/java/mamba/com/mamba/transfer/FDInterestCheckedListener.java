/*
 * Select-all toggle for the interest list: rebuilds checkedItems with one entry per fdList item,
 * all set to the toggle state, and recomputes totalInterest from zero.
 */
package mamba.com.mamba.transfer;

import android.widget.CompoundButton;

final class FDInterestCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private FDInterestActivity activity;

    FDInterestCheckedListener(FDInterestActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Until FDInterestLoadCallback fills fdList, the toggle does nothing.
        if(activity.fdList != null) {
            activity.checkedItems.clear();
            activity.totalInterest = 0;
            activity.tvInterestTotal.setText("Total Interest : 0");
            for (int i = 0; i < activity.fdList.size(); i++) {
                activity.checkedItems.add(isChecked);
                if (isChecked) {
                    // With interests 10 and 15 and the toggle on, the total goes to 10 and then
                    // 25; turning it off leaves the total at 0.
                    activity.totalInterest = activity.totalInterest + activity.fdList.get(i).Interest;
                    activity.tvInterestTotal.setText("Total Interest : " + activity.totalInterest);
                }
            }
            // Clearing the adapter and then setting a fresh one redraws every row, so each
            // checkbox shows the new checkedItems value.
            activity.recyclerview.setAdapter(null);
            FDInterestActivity$SimpleStringRecyclerViewAdapter adapter = new FDInterestActivity$SimpleStringRecyclerViewAdapter(activity, activity, activity.fdList);
            activity.recyclerview.setAdapter(adapter);
        }
    }
}

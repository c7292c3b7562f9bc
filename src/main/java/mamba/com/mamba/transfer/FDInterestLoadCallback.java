/*
 * Loads the interest list. On success it parses the reply into fdList, appends one false entry to
 * checkedItems per item, and attaches a new adapter to the recycler view. On failure it only hides
 * the spinner.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import mamba.com.mamba.ResponseCallback;

final class FDInterestLoadCallback implements ResponseCallback {

    private FDInterestActivity activity;

    FDInterestLoadCallback(FDInterestActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, boolean success){
        activity.pbLoading.setVisibility(View.GONE);
        if (success) {
            Type type = new FDIntListType(this).getType();
            activity.fdList = new Gson().fromJson(result, type);
            // Entries are appended rather than reset, so checkedItems lines up with fdList only if
            // it was empty beforehand.
            for (int i=0; i<activity.fdList.size(); i++)
                activity.checkedItems.add(false);

            FDInterestActivity$SimpleStringRecyclerViewAdapter adapter = new FDInterestActivity$SimpleStringRecyclerViewAdapter(activity, activity, activity.fdList);
            activity.recyclerview.setAdapter(adapter);
        }
    }
}

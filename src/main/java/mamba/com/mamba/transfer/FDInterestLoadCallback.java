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
    public final void onResponse(String string, boolean status){
        activity.pbLoading.setVisibility(View.GONE);
        if (status) {
            Type type = new FDIntListType(this).getType();
            activity.fdList = new Gson().fromJson(string.toString(), type);
            for (int i=0; i<activity.fdList.size(); i++)
                activity.checkedItems.add(false);

            FDInterestActivity$SimpleStringRecyclerViewAdapter adapter = new FDInterestActivity$SimpleStringRecyclerViewAdapter(activity, activity, activity.fdList);
            activity.recyclerview.setAdapter(adapter);
        }
    }
}

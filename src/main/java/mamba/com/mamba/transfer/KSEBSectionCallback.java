/*
 * Fills the bill form from a lookup reply: on success the first parsed DetailKSEBBill supplies
 * SectionName and ConsumerNo, and on failure the callback only hides the spinner.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ResponseCallback;

final class KSEBSectionCallback implements ResponseCallback {

    private KSEBBillActivity activity;

    KSEBSectionCallback(KSEBBillActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, boolean success){
        activity.pbLoading.setVisibility(View.GONE);
        if (success) {

            Type type = new KSEBBillListType(this).getType();
            final List<DetailKSEBBill> billList = new Gson().fromJson(result, type);

            // Only the first record is used; an empty array makes get(0) throw.
            activity.edSection.setText(billList.get(0).SectionName);
            activity.edConsumerNo.setText(billList.get(0).ConsumerNo);
        }
    }
}

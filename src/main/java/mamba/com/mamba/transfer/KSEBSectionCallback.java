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
    public final void onResponse(String string, boolean status){
        activity.pbLoading.setVisibility(View.GONE);
        if (status) {

            Type type = new KSEBBillListType(this).getType();
            final List<DetailKSEBBill> billList = new Gson().fromJson(string.toString(), type);

            activity.edSection.setText(billList.get(0).SectionName);
            activity.edConsumerNo.setText(billList.get(0).ConsumerNo);
        }
    }
}

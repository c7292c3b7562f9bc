/*
 * Handles the reply that lists mobile operators. It hides the spinner and, on success, parses the
 * reply into DetailOperator entries and builds a popup menu anchored on the activity's operator
 * field.
 */
package mamba.com.mamba.transfer;

import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ResponseCallback;

final class MobileBillOperatorCallback implements ResponseCallback {

    final MobileBillActivity activity;

    MobileBillOperatorCallback(MobileBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, boolean success){
        activity.pbLoading.setVisibility(View.GONE);
        // On failure the activity's previous menu, if there is one, stays in place.
        if (success){
            Type type = new MobileOperatorListType(this).getType();
            List<DetailOperator> operatorList = new Gson().fromJson(result, type);
            activity.operatorMenu = new PopupMenu(activity, activity.edOperator);
            // The listener gets the same list, so it can map a clicked item back to its operator.
            activity.operatorMenu.setOnMenuItemClickListener(new MobileOperatorItemClickListener(this, operatorList));
            for (int i = 0; i < operatorList.size(); i++) {
                // Item ids are list positions, so id 2 is the third operator; the menu is built
                // here but not shown.
                activity.operatorMenu.getMenu().add(0, i, 0, operatorList.get(i).OperatorName);
            }
        }
    }
}

/*
 * Handles the operator-list reply. It hides the loading bar and, on success, parses the JSON into
 * DetailOperator entries. It then builds a popup menu anchored to the operator field. Items are
 * added in list order with ids equal to their index, which MobileOperatorMenuClickListener uses to
 * map a click back to its entry.
 */
package mamba.com.mamba.transfer;

import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ResponseCallback;

final class MobileOperatorCallback implements ResponseCallback {
	final MobileRechargeActivity activity;
	
	MobileOperatorCallback(MobileRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String result, boolean success) {
		activity.pbLoading.setVisibility(View.GONE);
		if (success) {
			Type listType = new MobileOperatorTypeToken(this).getType();
			List<DetailOperator> operatorList = new Gson().fromJson(result, listType);
			
			activity.operatorMenu = new PopupMenu(activity, activity.edOperator);
			activity.operatorMenu.setOnMenuItemClickListener(new MobileOperatorMenuClickListener(this, operatorList));
			for (int i = 0; i < operatorList.size(); i++) {
				activity.operatorMenu.getMenu().add(0, i, 0, operatorList.get(i).OperatorName);
			}
		}
	}

}

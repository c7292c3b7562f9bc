/*
 * Handles the own-accounts reply. It hides the loading bar and, on success, parses the JSON into
 * DetailAcNo entries. These become items in a popup menu anchored to the destination account
 * field.
 */
package mamba.com.mamba.transfer;

import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ResponseCallback;

final class SBtoSBOwnAcNoCallback implements ResponseCallback {
	final SBtoSBActivity activity;
	
	SBtoSBOwnAcNoCallback(SBtoSBActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResponse(String result, boolean success) {
		activity.pbLoading.setVisibility(View.GONE);
		if (success) {
			Type listType = new AcNoTypeToken(this).getType();
			List<DetailAcNo> acNoList = new Gson().fromJson(result, listType);
			
			activity.accountMenu = new PopupMenu(activity, activity.edToAcNoOwn);
			activity.accountMenu.setOnMenuItemClickListener(new AcNoMenuClickListener(this, acNoList));
			for (int i = 0; i < acNoList.size(); i++) {
				// The source account is left out, but each kept item's id stays its full-list
				// index, so AcNoMenuClickListener's get() still finds the right entry.
				if(!acNoList.get(i).AcNo.equals(activity.fromAcNo)) {
					activity.accountMenu.getMenu().add(0, i, 0, acNoList.get(i).AcNo);
				}
			}
		}
	}
}

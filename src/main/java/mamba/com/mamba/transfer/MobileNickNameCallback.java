/*
 * Handles the nickname-list reply. It hides the loading bar and, on success, parses the JSON into
 * DetailNickNames entries. It then builds a popup menu anchored to the nickname field with one
 * item per entry. Each item's id is its list index, which MobileNickNameMenuClickListener uses to
 * look the entry back up.
 */
package mamba.com.mamba.transfer;

import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.ResponseCallback;

final class MobileNickNameCallback implements ResponseCallback {
	final MobileRechargeActivity activity;
	
	MobileNickNameCallback(MobileRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String result, boolean success) {
		activity.pbLoading.setVisibility(View.GONE);
		if (success) {
			Type listType = new MobileNickNameTypeToken(this).getType();
			List<DetailNickNames> nickNameList = new Gson().fromJson(result, listType);
			
			activity.nickNameMenu = new PopupMenu(activity, activity.edNickName);
			activity.nickNameMenu.setOnMenuItemClickListener(new MobileNickNameMenuClickListener(this, nickNameList));
			for (int i = 0; i < nickNameList.size(); i++) {
				activity.nickNameMenu.getMenu().add(0, i, 0, nickNameList.get(i).NickName);
			}
		}
	}

}

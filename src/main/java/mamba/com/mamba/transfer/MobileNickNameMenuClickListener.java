/*
 * Fills the recharge form from the chosen nickname entry: nickname, mobile number and operator
 * name. It then focuses the amount field and hides the soft keyboard.
 */
package mamba.com.mamba.transfer;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;

import java.util.List;

final class MobileNickNameMenuClickListener implements PopupMenu.OnMenuItemClickListener {
	private MobileNickNameCallback callback;
	private List nickNames;
	
	MobileNickNameMenuClickListener(MobileNickNameCallback callback, List nickNames) {
		this.callback = callback;
		this.nickNames = nickNames;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		Log.d("log", "" + item.getItemId());
		// The item id is the entry's index in the list the menu was built from.
		callback.activity.edNickName.setText(((DetailNickNames)nickNames.get(item.getItemId())).NickName);
		callback.activity.edMobileNo.setText(((DetailNickNames)nickNames.get(item.getItemId())).MobileNumber);
		callback.activity.edOperator.setText(((DetailNickNames)nickNames.get(item.getItemId())).OperatorName);
		callback.activity.edAmount.requestFocus();
		// The keyboard can be hidden only through a focused view's window token, so this step is
		// skipped when nothing has focus.
		if (callback.activity.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) callback.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(callback.activity.getCurrentFocus().getWindowToken(), 0);
		}
		return true;
	}
}

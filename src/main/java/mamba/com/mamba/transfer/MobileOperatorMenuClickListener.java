/*
 * Writes the chosen operator's name into the operator field and hides the soft keyboard when a
 * view has focus. It then moves focus to the recharge button.
 */
package mamba.com.mamba.transfer;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;

import java.util.List;

final class MobileOperatorMenuClickListener implements PopupMenu.OnMenuItemClickListener {
	private MobileOperatorCallback callback;
	private List operators;
	
	MobileOperatorMenuClickListener(MobileOperatorCallback callback, List operators) {
		this.callback = callback;
		this.operators = operators;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		Log.d("log", "" + item.getItemId());
		// Item ids match indexes in the operator list, so get() returns the clicked entry.
		callback.activity.edOperator.setText(((DetailOperator)operators.get(item.getItemId())).OperatorName);
		if (callback.activity.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) callback.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(callback.activity.getCurrentFocus().getWindowToken(), 0);
		}
		// Focus moves only after the keyboard is hidden, so the window token comes from the view
		// that was focused before.
		callback.activity.bt_recharge.requestFocus();
		return true;
	}
}

/*
 * Copies the account number picked from the popup menu into the own-account field, then moves
 * focus to the amount field.
 */
package mamba.com.mamba.transfer;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.List;

final class AcNoMenuClickListener implements PopupMenu.OnMenuItemClickListener {
	private SBtoSBOwnAcNoCallback parent;
	private List acNoList;

	AcNoMenuClickListener(SBtoSBOwnAcNoCallback parent, List acNoList) {
		this.parent = parent;
		this.acNoList = acNoList;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// Menu item ids are indexes into the list the menu was built from.
		parent.activity.edToAcNoOwn.setText(((DetailAcNo)acNoList.get(item.getItemId())).AcNo);
		parent.activity.edAmount.requestFocus();
		return true;
	}
}

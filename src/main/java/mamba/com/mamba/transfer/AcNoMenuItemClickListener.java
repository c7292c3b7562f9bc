/*
 * Handles a pick from the account popup built by SelectAcCallback. The menu item id is used as the
 * index into acNoList. The chosen AcNo fills the field, its balance is requested through the
 * activity, and the old balance text is cleared.
 */
package mamba.com.mamba.transfer;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.List;

final class AcNoMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private List acNoList;
    private SelectAcCallback parent;

    AcNoMenuItemClickListener(SelectAcCallback parent, List acNoList){
        this.parent = parent;
        this.acNoList = acNoList;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem){
        Log.d("log", "" + menuItem.getItemId());
        parent.activity.edSbAcNo.setText(((DetailAcNo)acNoList.get(menuItem.getItemId())).AcNo);
        parent.activity.getSBBalance(((DetailAcNo)acNoList.get(menuItem.getItemId())).AcNo);
        parent.activity.edBalance.setText("");
        return true;
    }
}

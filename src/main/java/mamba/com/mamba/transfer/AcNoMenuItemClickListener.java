package mamba.com.mamba.transfer;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.List;

final class AcNoMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private List list;
    private SelectAcCallback parent;

    AcNoMenuItemClickListener(SelectAcCallback parent, List list){
        this.parent = parent;
        this.list = list;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem){
        Log.d("log", "" + menuItem.getItemId());
        parent.activity.edSbAcNo.setText(((DetailAcNo)list.get(menuItem.getItemId())).AcNo);
        parent.activity.getSBBalance(((DetailAcNo)list.get(menuItem.getItemId())).AcNo);
        parent.activity.edBalance.setText("");
        return true;
    }
}

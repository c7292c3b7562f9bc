/*
 * Handles a pick from the operator popup built by MobileBillOperatorCallback. The item id is the
 * index into list, so that entry's OperatorName fills the operator field.
 */
package mamba.com.mamba.transfer;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;

import java.util.List;

final class MobileOperatorItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private List list;
    private MobileBillOperatorCallback parent;

    MobileOperatorItemClickListener(MobileBillOperatorCallback parent, List list){
        this.parent = parent;
        this.list = list;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Log.d("log", "" + item.getItemId());
        parent.activity.edOperator.setText(((DetailOperator)list.get(item.getItemId())).OperatorName);
        // The keyboard is hidden only when some view has focus, because the window token comes
        // from that view.
        if (parent.activity.getCurrentFocus() != null)
            ((InputMethodManager) parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(parent.activity.getCurrentFocus().getWindowToken(), 0);
        // Focus then moves to the pay button, ready for the next step.
        parent.activity.bt_pay.requestFocus();
        return true;
    }
}

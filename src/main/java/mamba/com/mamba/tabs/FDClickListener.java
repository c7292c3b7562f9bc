/*
 * Opens a popup menu anchored on a row's details button. It has two items: id 0 "View Receipts"
 * and id 1 "View Interest". The choice goes to an FDMenuItemListener, which holds the adapter and
 * the row's position.
 */
package mamba.com.mamba.tabs;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

final class FDClickListener implements View.OnClickListener {
  private FDAdapter adapter;
  private FDViewHolder holder;
  private int position;

  FDClickListener(FDAdapter adapter, FDViewHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override public final void onClick(View v) {
    Context context = holder.detailsButton.getContext();
    PopupMenu popupMenu = new PopupMenu(context, this.holder.detailsButton);
    popupMenu.setOnMenuItemClickListener(new FDMenuItemListener(adapter, context, position));
    popupMenu.getMenu().add(0, 0, 0, "View Receipts");
    popupMenu.getMenu().add(0, 1, 0, "View Interest");
    popupMenu.show();
  }
}

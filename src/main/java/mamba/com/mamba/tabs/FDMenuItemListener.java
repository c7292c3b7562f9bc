/*
 * Acts on the row popup's choice. Id 1 opens PeriodActivity with the row's AcNo and a "from" extra
 * of 2; any other id opens FDReceiptsActivity with the AcNo alone. The row is looked up in the
 * adapter's list when the item is clicked, using the position captured at bind time. Returning
 * true marks the click as handled.
 */
package mamba.com.mamba.tabs;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import mamba.com.mamba.FDReceiptsActivity;
import mamba.com.mamba.PeriodActivity;

final class FDMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  private FDAdapter adapter;
  private Context context;
  private int position;

  FDMenuItemListener(FDAdapter adapter, Context context, int position) {
    this.adapter = adapter;
    this.context = context;
    this.position = position;
  }

  @Override public final boolean onMenuItemClick(MenuItem item) {
    Log.d("log", item.getItemId() + "");
    if (item.getItemId() == 1) {
      Intent intent = new Intent(context, PeriodActivity.class);
      intent.putExtra("acno", adapter.mValues.get(position).AcNo);
      intent.putExtra("from", 2);
      context.startActivity(intent);
    } else {
      Intent intent = new Intent(context, FDReceiptsActivity.class);
      intent.putExtra("acno", adapter.mValues.get(position).AcNo);
      context.startActivity(intent);
    }
    return true;
  }
}

/*
 * Binds a list of DetailFD rows to fd_item views in a RecyclerView. A row whose RecordType is "R"
 * shows its type, maturity date, opening date, prefixed account number and details button in plain
 * type. Any other row shows only its AcNo and the two amounts in bold, as a total line. Holders
 * are reused, so each bind sets every visibility, background and typeface that either branch may
 * change. The details button of each row gets its own listener, which opens that row's popup menu.
 */
package mamba.com.mamba.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mamba.com.mamba.R;
import mamba.com.mamba.utils.UtilsPref;

public final class FDAdapter extends RecyclerView.Adapter<FDViewHolder> {
  private final TypedValue mTypedValue = new TypedValue();
  private int mBackground;
  /**
   * FDMenuItemListener reads AcNo from this list by position when a menu item is picked.
   */
  List<DetailFD> mValues;

  public FDAdapter(Context context, List<DetailFD> items) {
    // The theme's selectableItemBackground is resolved once here, and every inflated row gets that
    // resource as its background.
    context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
    mBackground = mTypedValue.resourceId;
    mValues = items;
  }

  @Override public int getItemCount() {
    return mValues.size();
  }

  @Override public FDViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fd_item, parent, false);
    view.setBackgroundResource(mBackground);
    return new FDViewHolder(view);
  }

  @Override public void onBindViewHolder(final FDViewHolder holder, final int position) {
    // Both amounts are shown after the R.string.Rs text, which is read from the row's own context.
    String rs = holder.accountType.getContext().getResources().getString(R.string.Rs);

    holder.balance.setText(rs + mValues.get(position).Amount);
    holder.interestDue.setText(rs + mValues.get(position).IntRcvble);
    // The maturity-date label and value are reset to plain type just below, because the MatStatus
    // check further down only ever makes them bold; without the reset, a reused holder would keep
    // bold text from an earlier row.
    UtilsPref.setBg(holder.detailsButton, Color.WHITE);
    ((TextView)((ViewGroup)holder.lastTxnDate.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);
    ((TextView)((ViewGroup)holder.lastTxnDate.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);
    // "R" rows are single deposits; other rows are bold total rows
    if (mValues.get(position).RecordType.equals("R")) {
      ((ViewGroup)holder.accountType.getParent()).setVisibility(View.VISIBLE);
      ((ViewGroup)holder.lastTxnDate.getParent()).setVisibility(View.VISIBLE);
      ((ViewGroup)holder.openingDate.getParent()).setVisibility(View.VISIBLE);
      ((ViewGroup)holder.interestDue.getParent()).setBackgroundColor(Color.parseColor("#eeeeee"));
      // The field named lastTxnDate shows MatDate; the holder's names don't match what this
      // adapter puts in them.
      holder.accountType.setText(mValues.get(position).AcType);
      holder.lastTxnDate.setText(mValues.get(position).MatDate);
      holder.openingDate.setText(mValues.get(position).OpDate);
      // Only single rows get the "Ac No: " prefix; total rows show AcNo as it came.
      holder.accountNo.setText("Ac No: " + mValues.get(position).AcNo);
      holder.detailsButton.setVisibility(View.VISIBLE);
      holder.accountNo.setTypeface(Typeface.DEFAULT);
      ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);
      ((TextView)((ViewGroup)holder.interestDue.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT);
      ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);
      ((TextView)((ViewGroup)holder.interestDue.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT);
    } else {
      holder.accountNo.setText(mValues.get(position).AcNo);
      holder.accountNo.setTypeface(Typeface.DEFAULT_BOLD);
      ((ViewGroup)holder.accountType.getParent()).setVisibility(View.GONE);
      ((ViewGroup)holder.lastTxnDate.getParent()).setVisibility(View.GONE);
      ((ViewGroup)holder.openingDate.getParent()).setVisibility(View.GONE);
      ((ViewGroup)holder.interestDue.getParent()).setBackgroundColor(Color.WHITE);
      // Total rows have no button, so no popup menu can be opened for them.
      holder.detailsButton.setVisibility(View.GONE);
      ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
      ((TextView)((ViewGroup)holder.interestDue.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
      ((TextView)((ViewGroup)holder.balance.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
      ((TextView)((ViewGroup)holder.interestDue.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
    }
    // equals is called on the field itself, so a row with no MatStatus throws here, as RecordType
    // does above.
    if (mValues.get(position).MatStatus.equals("Y")) {
      ((TextView)((ViewGroup)holder.lastTxnDate.getParent()).getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
      ((TextView)((ViewGroup)holder.lastTxnDate.getParent()).getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
    }

    // A new listener is made on every bind and captures this position; a rebind replaces it, so
    // the menu always matches the row now shown.
    holder.detailsButton.setOnClickListener(new FDClickListener(this, holder, position));
  }

}

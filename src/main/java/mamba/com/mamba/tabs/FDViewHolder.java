/*
 * Looks up the seven views of an fd_item row once, so FDAdapter can bind them without repeated
 * findViewById calls. FDAdapter also reaches the labels beside these views through their parent
 * layouts and shows a maturity date in lastTxnDate.
 */
package mamba.com.mamba.tabs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mamba.com.mamba.R;

public final class FDViewHolder extends RecyclerView.ViewHolder {
  public final TextView openingDate;
  public final TextView accountNo;
  public final TextView lastTxnDate;
  public final TextView accountType;
  public final TextView balance;
  public final Button detailsButton;
  public final TextView interestDue;

  public FDViewHolder(View view) {
    super(view);
    this.openingDate = ((TextView)view.findViewById(R.id.tv_opening_date));
    this.accountNo = ((TextView)view.findViewById(R.id.tv_account_no));
    this.lastTxnDate = ((TextView)view.findViewById(R.id.tv_lasttxndt));
    this.accountType = ((TextView)view.findViewById(R.id.tv_actype));
    this.balance = ((TextView)view.findViewById(R.id.tv_balance));
    this.detailsButton = ((Button)view.findViewById(R.id.bt_view_details));
    this.interestDue = ((TextView)view.findViewById(R.id.tv_int_due));
  }
}

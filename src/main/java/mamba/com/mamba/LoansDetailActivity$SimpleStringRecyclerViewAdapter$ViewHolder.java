/*
 * Holds the four text views of one loan transaction row; because binding happens in the
 * constructor, the fields are ready as soon as the adapter creates the holder.
 */
package mamba.com.mamba;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class LoansDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
  
  @Bind(R.id.tv_account_no) TextView tvAccountNo;
  @Bind(R.id.tv_txn_type) TextView tvTxnType;
  @Bind(R.id.tv_amount) TextView tvAmount;
  @Bind(R.id.tv_balence) TextView tvBalence;
  
  public LoansDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
  }
}

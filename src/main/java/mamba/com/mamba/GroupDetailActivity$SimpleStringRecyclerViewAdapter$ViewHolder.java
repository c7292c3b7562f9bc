/*
 * Holds the four text views of one group row; the constructor fills them from the row view through
 * the binding library.
 */
package mamba.com.mamba;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

  public class GroupDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_account_no)
        TextView tvAccountNo;
        @Bind(R.id.tv_txn_type)
        TextView tvTxnType;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_balence)
        TextView tvBalence;

        public GroupDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder(View view) {
            super(view);
            // The fields are set here, before the adapter's onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }

     }

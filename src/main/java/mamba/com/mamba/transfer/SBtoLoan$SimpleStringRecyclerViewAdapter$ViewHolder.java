/*
 * Holds the loan number, due amount and amount input of one loan row. The fields are filled by
 * ButterKnife as soon as the holder is built, so they are ready before the adapter binds data.
 */
package mamba.com.mamba.transfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import mamba.com.mamba.R;

public class SBtoLoan$SimpleStringRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_txn_type) TextView tvTxnType;
        @Bind(R.id.tv_amount)   TextView tvAmount;
        @Bind(R.id.ed_amount)   EditText ed_amount;
public SBtoLoan$SimpleStringRecyclerViewAdapter$ViewHolder(SBtoLoan$SimpleStringRecyclerViewAdapter adapter, View view) {
        super(view);
        // Binds against the row view, which must already be inflated from the layout that contains
        // these three ids.
        ButterKnife.bind(this,view);
        }
        }

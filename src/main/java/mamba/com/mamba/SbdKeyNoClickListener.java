/*
 * On a tap, asks the row's activity to load details for the transaction whose key is shown in that
 * row; the key is read from the row's text at click time, so it matches what is displayed even
 * after the holder is rebound.
 */
package mamba.com.mamba;

import android.view.View;

class SbdKeyNoClickListener implements View.OnClickListener {

    private SBDDDetailActivity$SimpleStringRecyclerViewAdapter adapter;
    private SBDDDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder holder;

    SbdKeyNoClickListener(SBDDDetailActivity$SimpleStringRecyclerViewAdapter adapter, SBDDDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.loadTxnDetails(holder.tvKeyNo.getText().toString());
    }
}

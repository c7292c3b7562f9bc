/*
 * Binds the three row widgets of an FD interest list item (two text views and a check box) from
 * the row view passed as source, and unbind clears them.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import mamba.com.mamba.R;

public class FDInterestActivity$SimpleStringRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends FDInterestActivity$SimpleStringRecyclerViewAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_txn_type, "field 'tvTxnType'");
    target.tvTxnType = finder.castView(view, R.id.tv_txn_type, "field 'tvTxnType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.cbInterest, "field 'cbInterest'");
    target.cbInterest = finder.castView(view, R.id.cbInterest, "field 'cbInterest'");
  }

  @Override public void unbind(T target) {
    // Clears the three row fields so a released holder keeps no view references.
    target.tvTxnType = null;
    target.tvAmount = null;
    target.cbInterest = null;
  }
}

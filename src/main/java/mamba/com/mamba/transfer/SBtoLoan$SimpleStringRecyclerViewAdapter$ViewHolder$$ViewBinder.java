/*
 * Fills the three row fields of one loan row's view holder from the row view, and clears them on
 * unbind. Each id must exist in the row layout, or findRequiredView fails during bind.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import mamba.com.mamba.R;

public class SBtoLoan$SimpleStringRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends mamba.com.mamba.transfer.SBtoLoan$SimpleStringRecyclerViewAdapter$ViewHolder > implements ViewBinder<T> {
  /**
   * The source is the inflated row view, so the lookups search only that row and not the whole
   * activity.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_txn_type, "field 'tvTxnType'");
    target.tvTxnType = finder.castView(view, R.id.tv_txn_type, "field 'tvTxnType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.ed_amount, "field 'ed_amount'");
    target.ed_amount = finder.castView(view, R.id.ed_amount, "field 'ed_amount'");
  }

  @Override public void unbind(T target) {
    target.tvTxnType = null;
    target.tvAmount = null;
    target.ed_amount = null;
  }
}

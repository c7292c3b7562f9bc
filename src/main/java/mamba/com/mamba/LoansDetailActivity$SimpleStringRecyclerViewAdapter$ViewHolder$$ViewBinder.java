/*
 * Fills the loan row holder's four TextView fields from the row view by id and clears them in
 * unbind. The holder's constructor triggers this through ButterKnife.bind, so every holder the
 * adapter creates has all four fields set, or construction fails when loan_item_detail lacks one
 * of the ids.
 */
package mamba.com.mamba;

import butterknife.ButterKnife;

/** A class that injects views in LoansDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder */
public class LoansDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends LoansDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvAccountNo = finder.castView(finder.findRequiredView(source, R.id.tv_account_no, "field 'tvAccountNo'"), R.id.tv_account_no, "field 'tvAccountNo'");
    target.tvTxnType = finder.castView(finder.findRequiredView(source, R.id.tv_txn_type, "field 'tvTxnType'"), R.id.tv_txn_type, "field 'tvTxnType'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.tvBalence = finder.castView(finder.findRequiredView(source, R.id.tv_balence, "field 'tvBalence'"), R.id.tv_balence, "field 'tvBalence'");
  }

  @Override public void unbind(T target) {
    target.tvAccountNo = null;
    target.tvTxnType = null;
    target.tvAmount = null;
    target.tvBalence = null;
  }
}

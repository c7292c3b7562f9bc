/*
 * Fills the four text fields of a group row holder from the row view passed as source, and sets
 * them back to null on unbind. Each field is found by id and cast to its declared type, with the
 * quoted field name as its description.
 */
package mamba.com.mamba;

import android.view.View;

import butterknife.ButterKnife;

public class GroupDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends mamba.com.mamba.GroupDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view given to the holder's constructor, so every id here must exist in
   * the row layout itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_account_no, "field 'tvAccountNo'");
    target.tvAccountNo = finder.castView(view, R.id.tv_account_no, "field 'tvAccountNo'");
    view = finder.findRequiredView(source, R.id.tv_txn_type, "field 'tvTxnType'");
    target.tvTxnType = finder.castView(view, R.id.tv_txn_type, "field 'tvTxnType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_balence, "field 'tvBalence'");
    target.tvBalence = finder.castView(view, R.id.tv_balence, "field 'tvBalence'");
  }

  @Override public void unbind(T target) {
    target.tvAccountNo = null;
    target.tvTxnType = null;
    target.tvAmount = null;
    target.tvBalence = null;
  }
}

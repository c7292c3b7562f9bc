/*
 * Binds the transaction-row views of the SBDD list holder through ButterKnife and clears them in
 * unbind. The holder's constructor calls ButterKnife.bind(this, view) with its item view as the
 * source, so each lookup searches only that one row; a missing id fails with the quoted field
 * name.
 */
package mamba.com.mamba;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SBDDDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends mamba.com.mamba.SBDDDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_account_no, "field 'tvAccountNo'");
    target.tvAccountNo = finder.castView(view, R.id.tv_account_no, "field 'tvAccountNo'");
    view = finder.findRequiredView(source, R.id.tv_key_no, "field 'tvKeyNo'");
    target.tvKeyNo = finder.castView(view, R.id.tv_key_no, "field 'tvKeyNo'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_balence, "field 'tvBalence'");
    target.tvBalence = finder.castView(view, R.id.tv_balence, "field 'tvBalence'");
    // liDetail is the row container to which the adapter attaches its click listener.
    view = finder.findRequiredView(source, R.id.liDetail, "field 'liDetail'");
    target.liDetail = finder.castView(view, R.id.liDetail, "field 'liDetail'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvAccountNo = null;
    target.tvKeyNo = null;
    target.tvAmount = null;
    target.tvBalence = null;
    target.liDetail = null;
  }
}

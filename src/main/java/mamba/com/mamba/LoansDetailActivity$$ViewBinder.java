/*
 * Attaches LoansDetailActivity's five bound views, including the recycler view and the progress
 * bar, from the source layout by id. Every lookup is required, so a layout missing one of these
 * ids makes bind fail before onCreate can use the fields; unbind nulls all five.
 */
package mamba.com.mamba;

import butterknife.ButterKnife;

public class LoansDetailActivity$$ViewBinder<T extends LoansDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_bank_name = finder.castView(finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'"), R.id.tv_bank_name, "field 'tv_bank_name'");
    target.ivBankLogo = finder.castView(finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'"), R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.tv_ac_no = finder.castView(finder.findRequiredView(source, R.id.tv_ac_no, "field 'tv_ac_no'"), R.id.tv_ac_no, "field 'tv_ac_no'");
    target.pb_loading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'");
    // rv is bound from the id recyclerview, not from an id named rv.
    target.rv = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'rv'"), R.id.recyclerview, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.tv_bank_name = null;
    target.ivBankLogo = null;
    target.tv_ac_no = null;
    target.pb_loading = null;
    target.rv = null;
  }
}

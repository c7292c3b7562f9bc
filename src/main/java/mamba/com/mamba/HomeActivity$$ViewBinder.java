/*
 * Connects HomeActivity's annotated fields to the views of its layout. bind looks up each id in
 * source, casts the view to the field's type and assigns it; unbind clears the same four fields.
 */
package mamba.com.mamba;

import butterknife.ButterKnife;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent, and the quoted field text names that field in
    // the error.
    target.pb_loading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'");
    target.mTabHost = finder.castView(finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'"), android.R.id.tabhost, "field 'mTabHost'");
    target.tv_bank_name = finder.castView(finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'"), R.id.tv_bank_name, "field 'tv_bank_name'");
    target.ivBankLogo = finder.castView(finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'"), R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  @Override public void unbind(T target) {
    target.pb_loading = null;
    target.mTabHost = null;
    target.tv_bank_name = null;
    target.ivBankLogo = null;
  }
}

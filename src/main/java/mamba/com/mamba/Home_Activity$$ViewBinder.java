/*
 * Binds Home_Activity's bank name label and logo image to their layout views, failing if either id
 * is absent, and clears both fields in unbind.
 */
package mamba.com.mamba;

import butterknife.ButterKnife;

public class Home_Activity$$ViewBinder<T extends Home_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvBankName = finder.castView(finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'");
    target.ivBankLogo = finder.castView(finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'"), R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.ivBankLogo = null;
  }
}

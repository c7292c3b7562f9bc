/*
 * Connects LoginActivity's buttons, PIN field, bank header views and progress bar to its layout by
 * id and releases them in unbind. Each lookup goes through findRequiredView, so a missing id stops
 * bind with an error that names the field, such as field 'ed_pin'.
 */
package mamba.com.mamba;

import butterknife.ButterKnife;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.bt_cancel = finder.castView(finder.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel'"), R.id.bt_cancel, "field 'bt_cancel'");
    target.bt_login = finder.castView(finder.findRequiredView(source, R.id.bt_login, "field 'bt_login'"), R.id.bt_login, "field 'bt_login'");
    target.tv_bank_name = finder.castView(finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'"), R.id.tv_bank_name, "field 'tv_bank_name'");
    target.ed_pin = finder.castView(finder.findRequiredView(source, R.id.ed_pin, "field 'ed_pin'"), R.id.ed_pin, "field 'ed_pin'");
    target.ivBankLogo = finder.castView(finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'"), R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.pb_loading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'");
  }

  /**
   * Clearing the fields lets the views be released even while the activity object is still
   * referenced.
   */
  @Override public void unbind(T target) {
    target.bt_cancel = null;
    target.bt_login = null;
    target.tv_bank_name = null;
    target.ed_pin = null;
    target.ivBankLogo = null;
    target.pb_loading = null;
  }
}

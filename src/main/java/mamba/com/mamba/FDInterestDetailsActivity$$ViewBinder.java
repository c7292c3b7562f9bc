/*
 * Connects five view fields of the FD interest screen to views found in the given source by
 * resource id, and clears them on unbind. For each field, bind first looks up the required view
 * and then casts it to the field's declared type. The quoted field name is the description used
 * for both the lookup and the cast.
 */
package mamba.com.mamba;

import android.view.View;

import butterknife.ButterKnife;

public class FDInterestDetailsActivity$$ViewBinder<T extends mamba.com.mamba.FDInterestDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing or wrongly typed view fails at that field, so the fields after it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_ac_no, "field 'tv_ac_no'");
    target.tv_ac_no = finder.castView(view, R.id.tv_ac_no, "field 'tv_ac_no'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.pb_loading, "field 'pb_loading'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'rv'");
    target.rv = finder.castView(view, R.id.recyclerview, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.tv_bank_name = null;
    target.ivBankLogo = null;
    target.tv_ac_no = null;
    target.pb_loading = null;
    target.rv = null;
  }
}

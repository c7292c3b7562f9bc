/*
 * Binds the five SBDDDetailActivity view fields to its layout through ButterKnife and clears them
 * in unbind. Each id is looked up in source and cast to its field's type; a missing view fails
 * with the quoted field name.
 */
package mamba.com.mamba;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SBDDDetailActivity$$ViewBinder<T extends mamba.com.mamba.SBDDDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_ac_no, "field 'tv_ac_no'");
    target.tv_ac_no = finder.castView(view, R.id.tv_ac_no, "field 'tv_ac_no'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.pb_loading, "field 'pb_loading'");
    // The recyclerview id is bound to the field named rv, and that is the name the quoted text
    // reports on failure.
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

/*
 * Connects NewsActivity's title text, bank logo, progress bar and list view to its layout by id,
 * using required lookups and casting each view to its field's type. unbind nulls the same four
 * fields.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import mamba.com.mamba.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ViewBinder<T> {
  /**
   * R.id.recyclerview fills the field rv. The quoted name is the one an error for a missing view
   * would show.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.pb_loading, "field 'pb_loading'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'rv'");
    target.rv = finder.castView(view, R.id.recyclerview, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.tv_bank_name = null;
    target.ivBankLogo = null;
    target.pb_loading = null;
    target.rv = null;
  }
}

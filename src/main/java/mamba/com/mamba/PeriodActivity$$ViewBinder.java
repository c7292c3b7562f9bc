/*
 * Connects the PeriodActivity fields to the views of its layout through ButterKnife. bind looks up
 * each of the seven ids in source and casts each view into the matching field, and unbind clears
 * the same fields. ButterKnife.bind(this) in PeriodActivity.onCreate is the call that runs bind,
 * so the fields can only be used after it.
 */
package mamba.com.mamba;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PeriodActivity$$ViewBinder<T extends mamba.com.mamba.PeriodActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source and names the field from the quoted
   * text, so a layout that lacks any of these views stops binding at that point.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.radioAll, "field 'radioAll'");
    target.radioAll = finder.castView(view, R.id.radioAll, "field 'radioAll'");
    view = finder.findRequiredView(source, R.id.radioPeriod, "field 'radioPeriod'");
    target.radioPeriod = finder.castView(view, R.id.radioPeriod, "field 'radioPeriod'");
    view = finder.findRequiredView(source, R.id.tvFrom, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tvFrom, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tvTo, "field 'tvTo'");
    target.tvTo = finder.castView(view, R.id.tvTo, "field 'tvTo'");
    view = finder.findRequiredView(source, R.id.btShow, "field 'btShow'");
    target.btShow = finder.castView(view, R.id.btShow, "field 'btShow'");
  }

  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.ivBankLogo = null;
    target.radioAll = null;
    target.radioPeriod = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.btShow = null;
  }
}

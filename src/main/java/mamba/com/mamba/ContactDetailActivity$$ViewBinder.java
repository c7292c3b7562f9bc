/*
 * Binds ContactDetailActivity's four annotated view fields to views in its layout during
 * ButterKnife.bind, and sets them to null on unbind. Every lookup is required, so a missing id in
 * activity_contact_detail makes binding fail with the quoted field description.
 */
package mamba.com.mamba;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ContactDetailActivity$$ViewBinder<T extends ContactDetailActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    // The view under this id is cast to RecyclerView, so it must be one in the layout or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.recyclerview_contacts, "field 'recyclerviewContacts'");
    target.recyclerviewContacts = finder.castView(view, R.id.recyclerview_contacts, "field 'recyclerviewContacts'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
  }

  @Override public void unbind(T target) {
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.recyclerviewContacts = null;
    target.pbLoading = null;
  }
}

/*
 * Binds MainActivity's eight view fields to views found by resource ID, and clears them again.
 * bind() handles each ID in turn: it asks the finder for the view in the given source, casts it to
 * the field's declared type and stores it on the target. unbind() sets the same eight fields back
 * to null.
 */
package mamba.com.mamba;

import android.view.View;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class MainActivity$$ViewBinder<T extends mamba.com.mamba.MainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup gets a description naming the field it feeds, so a failed lookup can name that
    // field; each description matches the field assigned on the next line.
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel'");
    target.bt_cancel = finder.castView(view, R.id.bt_cancel, "field 'bt_cancel'");
    view = finder.findRequiredView(source, R.id.bt_register, "field 'bt_register'");
    target.bt_register = finder.castView(view, R.id.bt_register, "field 'bt_register'");
    view = finder.findRequiredView(source, R.id.li_bottom, "field 'li_bottom'");
    target.li_bottom = finder.castView(view, R.id.li_bottom, "field 'li_bottom'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.pb_loading, "field 'pb_loading'");
    view = finder.findRequiredView(source, R.id.ed_bankcode, "field 'ed_bankcode'");
    target.ed_bankcode = finder.castView(view, R.id.ed_bankcode, "field 'ed_bankcode'");
    view = finder.findRequiredView(source, R.id.ed_custid, "field 'ed_custid'");
    target.ed_custid = finder.castView(view, R.id.ed_custid, "field 'ed_custid'");
    view = finder.findRequiredView(source, R.id.ed_mobile, "field 'ed_mobile'");
    target.ed_mobile = finder.castView(view, R.id.ed_mobile, "field 'ed_mobile'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  /**
   * Nulls every field that bind() set, so the activity stops holding references to the views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.bt_cancel = null;
    target.bt_register = null;
    target.li_bottom = null;
    target.pb_loading = null;
    target.ed_bankcode = null;
    target.ed_custid = null;
    target.ed_mobile = null;
    target.textView = null;
  }
}

/*
 * Binds the date, subject and message ID text views of one message row into the inbox list's view
 * holder, and nulls them on unbind.
 */
package mamba.com.mamba;

import android.view.View;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class MessageActivity$SimpleStringRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends mamba.com.mamba.MessageActivity$SimpleStringRecyclerViewAdapter$ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvSubject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tvSubject, "field 'tvSubject'");
    // The view with ID tv_msg_id is stored in the field tvMessageID; the description string names
    // the field, not the ID.
    view = finder.findRequiredView(source, R.id.tv_msg_id, "field 'tvMessageID'");
    target.tvMessageID = finder.castView(view, R.id.tv_msg_id, "field 'tvMessageID'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvSubject = null;
    target.tvMessageID = null;
  }
}

/*
 * Shows a list of contacts, each as a branch name and an underlined, tappable phone number. The
 * constructor resolves the theme's selectable background once and keeps the caller's list.
 * RecyclerView then asks getItemCount, creates rows from contact_item with that background, and
 * binds each position by reading the same list. Tapping a number goes through
 * ContactDialClickListener, which reads the number back from this adapter's contacts field, so
 * that list is state shared between the two.
 */
package mamba.com.mamba;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ContactListAdapter extends RecyclerView.Adapter {
    /**
     * Reused holder for the theme lookup; only its resourceId is kept afterwards.
     */
    private final TypedValue mTypedValue = new TypedValue();
    private int mBackground;
    /**
     * Package-visible so ContactDialClickListener can read the number at a clicked position; the
     * constructor stores the caller's list by assignment.
     */
    List<DetailContacts> contacts;
    public ContactListAdapter(Context context, List<DetailContacts> contacts) {
        // The final true resolves attribute references, so resourceId names the drawable the theme
        // points to, giving each row the standard pressed and focus feedback.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
        mBackground = mTypedValue.resourceId;
        this.contacts = contacts;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_item, parent, false);
        view.setBackgroundResource(mBackground);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        viewHolder.nameView.setText(contacts.get(position).Branch);
        SpannableString content = new SpannableString(contacts.get(position).PhoneNumber);
        // The underline spans the whole number, from index 0 to its length, marking it as
        // tappable.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        viewHolder.numberView.setText(content);
        // A new listener is made on every bind so it carries this row's current position; a
        // recycled holder gets its old listener replaced.
        viewHolder.numberView.setOnClickListener(new ContactDialClickListener(this, position, viewHolder));
    }
}

/*
 * Dials a contact's number when its row is tapped: the listener keeps the adapter, row position
 * and holder from binding and, on click, opens the phone dialer pre-filled with that contact's
 * PhoneNumber.
 */
package mamba.com.mamba;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ContactDialClickListener implements View.OnClickListener {

    private ContactListAdapter adapter;
    private int position;
    private ContactViewHolder holder;

    ContactDialClickListener(ContactListAdapter adapter, int position, ContactViewHolder holder) {

        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is looked up in the adapter's list at click time, using the position captured
        // at bind, so it reflects the list as it is when tapped.
        intent.setData(Uri.parse("tel:" + adapter.contacts.get(position).PhoneNumber));
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is needed.
        holder.numberView.getContext().startActivity(intent);
    }
}

/*
 * Handles the reply to a contacts request for ContactDetailActivity: it always hides the loading
 * indicator, and on success turns the JSON array into DetailContacts and installs a new
 * ContactListAdapter on the activity's list.
 */
package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

class ContactListCallback implements ResponseCallback {

    private ContactDetailActivity activity;

    ContactListCallback(ContactDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String result, boolean success) {
        activity.pbLoading.setVisibility(View.GONE);
        // On failure nothing is shown beyond hiding the indicator, and the list keeps whatever
        // adapter it had.
        if (success) {
            Type collectionType = new ContactListTypeToken(this).getType();
            List<DetailContacts> contacts = new Gson().fromJson(result, collectionType);
            ContactListAdapter adapter = new ContactListAdapter(activity, contacts);
            activity.recyclerviewContacts.setAdapter(adapter);
        }
    }
}

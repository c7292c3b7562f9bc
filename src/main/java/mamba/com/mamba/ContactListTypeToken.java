/*
 * Captures List<DetailContacts> as a Type so Gson can build the contact list from a JSON array.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ContactListTypeToken extends TypeToken<List<DetailContacts>> {

    ContactListTypeToken(ContactListCallback contactListCallback) {
    }
}

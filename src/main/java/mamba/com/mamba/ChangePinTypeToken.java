/*
 * Gives Gson the generic type List<DetailChangePin>, captured through this subclass, so a JSON
 * array deserializes into typed elements.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailChangePin;

class ChangePinTypeToken extends TypeToken<List<DetailChangePin>> {

    ChangePinTypeToken(ChangePinHandler changePinHandler) {

    }
}

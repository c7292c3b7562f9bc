/*
 * Captures List<DetailSBCA> as a runtime Type for SbddCallback's Gson parse.
 */
package mamba.com.mamba.tabs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SbddTypeToken extends TypeToken<List<DetailSBCA>> {
    SbddTypeToken(SbddCallback sbddCallback) {
    }
}

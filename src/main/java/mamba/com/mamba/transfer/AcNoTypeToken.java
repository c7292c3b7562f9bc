/*
 * Captures List<DetailAcNo> as a runtime Type so Gson can parse account lists.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AcNoTypeToken extends TypeToken<List<DetailAcNo>> {
	AcNoTypeToken(SBtoSBOwnAcNoCallback callback) {}
}

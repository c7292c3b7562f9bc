/*
 * Captures List<DetailNickNames> as a runtime Type so Gson can parse nickname lists.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MobileNickNameTypeToken extends TypeToken<List<DetailNickNames>> {
	MobileNickNameTypeToken(MobileNickNameCallback callback) {
	}
}

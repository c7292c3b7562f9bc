/*
 * Captures List<DetailOperator> as a runtime Type so Gson can parse operator lists.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MobileOperatorTypeToken extends TypeToken<List<DetailOperator>> {
	MobileOperatorTypeToken(MobileOperatorCallback callback) {
	}
}

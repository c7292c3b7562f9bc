/*
 * Captures List<DetailTransaction> as a runtime Type so Gson can parse recharge results.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MobileRechargeResultTypeToken extends TypeToken<List<DetailTransaction>> {
	MobileRechargeResultTypeToken(MobileRechargeResponseCallback responseCallback) {
	}
}

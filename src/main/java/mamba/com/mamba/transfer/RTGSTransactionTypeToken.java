/*
 * Captures List<DetailTransaction> as a runtime Type so Gson can parse RTGS transfer results.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class RTGSTransactionTypeToken extends TypeToken<List<DetailTransaction>> {
	RTGSTransactionTypeToken(RTGSTransferResponseCallback responseCallback) {
	}
}

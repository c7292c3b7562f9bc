/*
 * Captures List<DetailRTGSBank> as a runtime Type so Gson can parse IFSC lookups.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class RTGSIfscTypeToken extends TypeToken<List<DetailRTGSBank>> {
	RTGSIfscTypeToken(RTGSIfscCallback responseHandler) {
	}
}

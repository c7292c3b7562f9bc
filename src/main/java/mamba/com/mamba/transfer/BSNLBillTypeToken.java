/*
 * Captures List<DetailBSNLBill> as a runtime Type so Gson can parse bill lists.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class BSNLBillTypeToken extends TypeToken<List<DetailBSNLBill>> {
	BSNLBillTypeToken(BSNLBillResponseHandler responseHandler) {}
}

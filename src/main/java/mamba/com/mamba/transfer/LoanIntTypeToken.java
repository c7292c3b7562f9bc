/*
 * Captures List<DetailLoanInt> as a runtime Type so Gson can parse loan lists.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class LoanIntTypeToken extends TypeToken<List<DetailLoanInt>> {
	LoanIntTypeToken(SBtoLoanCallback responseCallback) {}
}

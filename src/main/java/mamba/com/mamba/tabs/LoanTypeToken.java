/*
 * Captures List<DetailLoan> as a runtime Type for Gson's fromJson in LoanCallback.
 */
package mamba.com.mamba.tabs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class LoanTypeToken extends TypeToken<List<DetailLoan>> {
    LoanTypeToken(LoanCallback loanCallback) {
    }
}

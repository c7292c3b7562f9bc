/*
 * Gives Gson the List<DetailLoans> type for parsing loan transaction replies.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailLoans;

final class LoansTypeToken extends TypeToken<List<DetailLoans>> {
    LoansTypeToken(LoansDetailResponseHandler loansHandler) {}
}

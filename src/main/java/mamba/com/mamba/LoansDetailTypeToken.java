/*
 * Gives Gson the full List<DetailLoans> type for parsing loan detail replies; the constructor
 * takes a LoansDetailCallback and keeps nothing from it.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailLoans;

/**
 * Carries the List<DetailLoans> type for Gson, which cannot read generic element types from a
 * plain Class.
 */
final class LoansDetailTypeToken extends TypeToken<List<DetailLoans>> {
  LoansDetailTypeToken(LoansDetailCallback loansDetailCallback) {
  }
}

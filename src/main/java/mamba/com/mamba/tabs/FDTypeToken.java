/*
 * Subclassing TypeToken keeps List<DetailFD> at runtime for Gson's fromJson.
 */
package mamba.com.mamba.tabs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FDTypeToken extends TypeToken<List<DetailFD>> {
  FDTypeToken(FDSummaryCallback fdSummaryCallback) {
  }
}

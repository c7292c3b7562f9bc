/*
 * Subclassing TypeToken keeps List<DetailGroup> at runtime for Gson's fromJson.
 */
package mamba.com.mamba.tabs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class GroupTypeToken extends TypeToken<List<DetailGroup>> {
  GroupTypeToken(GroupSummaryCallback groupSummaryCallback) {
  }
}

/*
 * Captures List<DetailGroupDetail> for Gson when parsing the first page of group rows.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailGroupDetail;

class GroupDetailTypeToken extends TypeToken<List<DetailGroupDetail>> {

    GroupDetailTypeToken(GroupDetailCallback groupDetailCallback) {

    }
}

/*
 * Captures List<DetailGroupDetail> for Gson when parsing a further page of group rows.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailGroupDetail;

class GroupTxnPageTypeToken extends TypeToken<List<DetailGroupDetail>> {

    GroupTxnPageTypeToken(GroupTxnPageCallback groupTxnPageCallback) {
    }
}

/*
 * Captures List<DetailTxnDetails> for Gson when parsing a transaction's detail reply.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailTxnDetails;

class SbdTxnDetailTypeToken extends TypeToken<List<DetailTxnDetails>> {

    SbdTxnDetailTypeToken(SbdTxnDetailCallback sbdTxnDetailCallback) {
    }
}

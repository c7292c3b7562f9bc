/*
 * Captures List<DetailSBCADD> for Gson when parsing a further page of account transactions.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailSBCADD;

class SbdTxnPageTypeToken extends TypeToken<List<DetailSBCADD>> {

    SbdTxnPageTypeToken(SbdTxnPageCallback sbdTxnPageCallback) {

    }
}

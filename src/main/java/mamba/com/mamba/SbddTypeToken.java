/*
 * Gives Gson the List<DetailSBCADD> type for parsing transaction replies.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailSBCADD;

final class SbddTypeToken extends TypeToken<List<DetailSBCADD>> {
    SbddTypeToken(SbddResponseHandler sbddHandler) {}
}

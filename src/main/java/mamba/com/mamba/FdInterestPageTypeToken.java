/*
 * Captures List<DetailFDInterest> for Gson when parsing a further page of interest rows.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailFDInterest;

class FdInterestPageTypeToken extends TypeToken<List<DetailFDInterest>> {

    FdInterestPageTypeToken(FdInterestPageCallback fdInterestPageCallback) {

    }
}

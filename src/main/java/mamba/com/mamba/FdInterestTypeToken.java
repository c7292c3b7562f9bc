/*
 * Captures List<DetailFDInterest> for Gson when parsing the first set of interest rows.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailFDInterest;

class FdInterestTypeToken extends TypeToken<List<DetailFDInterest>> {

    FdInterestTypeToken(FdInterestCallback fdInterestCallback) {

    }
}

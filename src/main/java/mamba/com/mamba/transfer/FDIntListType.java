/*
 * Gives Gson the List<DetailFdInt> type that FDInterestLoadCallback parses into fdList.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FDIntListType extends TypeToken<List<DetailFdInt>>{
    FDIntListType(FDInterestLoadCallback callback){ }
}

/*
 * Gives Gson the List<DetailAcNo> type so SelectAcCallback can parse a JSON array.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AcNoListType extends TypeToken<List<DetailAcNo>>{
    AcNoListType(SelectAcCallback callback){ }
}

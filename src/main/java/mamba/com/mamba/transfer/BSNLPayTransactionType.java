/*
 * Gives Gson the List<DetailTransaction> type for parsing BSNLPayCallback's payment reply.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class BSNLPayTransactionType extends TypeToken<List<DetailTransaction>>{
    BSNLPayTransactionType(BSNLPayCallback callback){ }
}

/*
 * Gives Gson the List<DetailTransaction> type for KSEBPayCallback's payment reply.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class KSEBPayTransactionType extends TypeToken<List<DetailTransaction>>{
    KSEBPayTransactionType(KSEBPayCallback callback){ }
}

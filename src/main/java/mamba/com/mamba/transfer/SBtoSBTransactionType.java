/*
 * Gives Gson the List<DetailTransaction> type for SBtoSBTransferCallback's transfer reply.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SBtoSBTransactionType extends TypeToken<List<DetailTransaction>> {
    SBtoSBTransactionType(SBtoSBTransferCallback callback){ }
}

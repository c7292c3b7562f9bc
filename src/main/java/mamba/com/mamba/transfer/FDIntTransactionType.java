/*
 * Gives Gson the List<DetailTransaction> type for FDIntTransferCallback's transfer reply.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FDIntTransactionType extends TypeToken<List<DetailTransaction>> {
    FDIntTransactionType(FDIntTransferCallback callback){ }
}

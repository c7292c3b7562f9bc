/*
 * Captures List<DetailFDReceipt> so Gson can parse the receipts JSON array into typed rows.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailFDReceipt;

class FdReceiptsTypeToken extends TypeToken<List<DetailFDReceipt>> {

    FdReceiptsTypeToken(FdReceiptsCallback fdReceiptsCallback) {

    }
}

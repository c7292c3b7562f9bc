/*
 * Captures List<DetailBalance> as a runtime type for Gson deserialization.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps the generic argument readable despite erasure.
 */
final class BalanceListType extends TypeToken<List<DetailBalance>>{
    BalanceListType(BalanceCallback callback){ }
}

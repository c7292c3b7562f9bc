/*
 * Gives Gson the List<DetailKSEBBill> type used by KSEBSectionCallback to parse replies.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class KSEBBillListType extends TypeToken<List<DetailKSEBBill>>{
    KSEBBillListType(KSEBSectionCallback callback){ }
}

/*
 * Gives Gson the List<DetailOperator> type that MobileBillOperatorCallback uses to parse
 * operators.
 */
package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MobileOperatorListType extends TypeToken<List<DetailOperator>>{
    MobileOperatorListType(MobileBillOperatorCallback callback){ }
}

package mamba.com.mamba.transfer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of a list of transaction details.
 */
final class TransactionListTypeToken extends TypeToken<List<DetailTransaction>> {

        /**
         * Creates the type token.
         *
         * @param callback callback that parses the response.
         */
        TransactionListTypeToken(final PaymentResponseCallback callback) {
        }
    }

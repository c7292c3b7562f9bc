/*
 * Gives Gson the List<DetailMessage> type for parsing pages of earlier inbox messages.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailMessage;

final class MessageMoreTypeToken extends TypeToken<List<DetailMessage>> {
    MessageMoreTypeToken(MessageMoreResponseHandler messageMoreHandler) {}
}

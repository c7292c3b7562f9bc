/*
 * Gives Gson the List<DetailMessageComplete> type for parsing a message detail reply.
 */
package mamba.com.mamba;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mamba.com.mamba.tabs.DetailMessageComplete;

final class MessageDetailTypeToken extends TypeToken<List<DetailMessageComplete>> {
    MessageDetailTypeToken(MessageDetailResponseHandler messageDetailHandler) {}
}

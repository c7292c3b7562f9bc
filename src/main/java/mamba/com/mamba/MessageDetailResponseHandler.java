package mamba.com.mamba;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.tabs.DetailMessageComplete;

/**
 * Fetches a message's full text and hands it, with the context and text given at construction,
 * back to the activity.
 */
final class MessageDetailResponseHandler implements ResponseCallback {
    private MessageActivity activity;
    private Context context;
    private String message;

    MessageDetailResponseHandler(MessageActivity activity, Context mContext, String message) {
        this.activity = activity;
        this.context = mContext;
        this.message = message;
    }

    @Override
    public final void onResponse(String txo, boolean status) {
        activity.pbLoading.setVisibility(View.GONE);
        if (status) {
            Type messageListType = new MessageDetailTypeToken(this).getType();
            Gson gson = new Gson();
            List<DetailMessageComplete> complete_list = gson.fromJson(txo.toString(), messageListType);
            // Only the first entry is read, and an empty reply list throws here.
            String full_message = complete_list.get(0).Message;
            MessageActivity.showMessageDialog(activity, context, message, full_message);
        }
    }
}

/*
 * Shows the full text of one message. The reply is parsed as a list of DetailMessageComplete, and
 * the Message of its first element is taken. MessageActivity.showMessageDialog then displays it
 * under the subject given at construction, using the stored context. The progress bar is hidden
 * first, so it also stops on a failed request, which shows nothing.
 */
package mamba.com.mamba;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.tabs.DetailMessageComplete;

final class MessageDetailResponseHandler implements ResponseCallback {
    private MessageActivity activity;
    private Context context;
    private String subject;

    MessageDetailResponseHandler(MessageActivity activity, Context context, String subject) {
        this.activity = activity;
        this.context = context;
        this.subject = subject;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        activity.pbLoading.setVisibility(View.GONE);
        if (success) {
            Type listType = new MessageDetailTypeToken(this).getType();
            List<DetailMessageComplete> messages = new Gson().fromJson(result, listType);
            String message = messages.get(0).Message;
            MessageActivity.showMessageDialog(activity, context, subject, message);
        }
    }
}

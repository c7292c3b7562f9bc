/*
 * Handles the reply to a sent message: it hides the indicator and, on success, reads the Status of
 * the first element of the JSON array, parsed with the same DetailChangePin type as change-PIN
 * replies. Status 0 shows a success toast and closes the screen; any other value shows a failure
 * toast and leaves it open.
 */
package mamba.com.mamba;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import mamba.com.mamba.tabs.DetailChangePin;
import mamba.com.mamba.utils.UtilsPref;

class SendMessageCallback implements ResponseCallback {

    private SendMessageActivity activity;

    SendMessageCallback(SendMessageActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String result, boolean success) {
        activity.pbLoading.setVisibility(View.GONE);
        if(success){
            Type collectionType = new SendMessageTypeToken(this).getType();
            List<DetailChangePin> replies = new Gson().fromJson(result, collectionType);

            // Element 0 is read without a check, so an empty array makes get(0) throw; a failed
            // request shows no toast at all.
            int status = replies.get(0).Status;
            if(status == 0){
                UtilsPref.toToast(activity.getApplicationContext(), "Message successfully sent");
                activity.finish();
            }else{
                UtilsPref.toToast(activity.getApplicationContext(), "Could not deliver message");
            }
        }
    }
}

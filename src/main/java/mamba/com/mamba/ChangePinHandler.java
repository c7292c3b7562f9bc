/*
 * Holds the helpers that other handlers call: sha1Hex hashes the stored login sequence number and
 * post sends form requests. The class is also the callback for the change-PIN request. post sends
 * the parameters on a new AsyncHttpClient and wraps the given ResponseCallback in
 * HttpResponseHandler. onResponse parses the reply as a JSON list of DetailChangePin. On a zero
 * status it closes ChangePinActivity, first moving a first-time user on to Home_Activity.
 */
package mamba.com.mamba;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import mamba.com.mamba.tabs.DetailChangePin;
import mamba.com.mamba.utils.UtilsPref;

public class ChangePinHandler implements ResponseCallback {
    private ChangePinActivity activity;

    ChangePinHandler(ChangePinActivity activity) {
        this.activity = activity;
    }

    // Upper-case hex of the SHA-1 digest; null if hashing is unavailable.
    public static String sha1Hex(String val) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(val.getBytes("UTF-8"));
            byte[] sha1Hash = md.digest();
            if (sha1Hash == null) {
                return "";
            }
            // Two hex characters per byte, so SHA-1's 20-byte digest yields 40 characters.
            StringBuffer sb = new StringBuffer(2 * sha1Hash.length);
            for (int i = 0; i < sha1Hash.length; i++) {
                byte temp = sha1Hash[i];
                // The 0x0F mask drops the sign bits that >> copies from a negative byte: 0xA7 is
                // -89, -89 >> 4 is -6, and -6 & 0x0F is 10, giving 'A'; then -89 & 0x0F is 7,
                // giving '7'.
                sb.append("0123456789ABCDEF".charAt((temp >> 4) & 0x0F)).append(
                        "0123456789ABCDEF".charAt(temp & 0x0F));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only after one of the two caught exceptions has been printed.
        return null;
    }

    public static void post(String url, RequestParams params, ResponseCallback responseCallback) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds, so 60 seconds.
        client.setTimeout(60000);
        client.post(url, params, new HttpResponseHandler(responseCallback));
    }

    @Override
    public final void onResponse(String result, boolean success) {
        // Hidden before the success check so the spinner also stops on a failed request, which
        // shows no message here.
        activity.pbLoading.setVisibility(View.GONE);
        if (success) {
            Type listType = new ChangePinTypeToken(this).getType();
            List<DetailChangePin> replies = new Gson().fromJson(result,
                    listType);
            // Only the first element's Status is read; 0 means the old PIN was accepted, and any
            // other value is reported as a wrong old PIN.
            if (replies.get(0).Status == 0) {
                UtilsPref.toToast(activity.getApplicationContext(), "PIN Changed Successfully");
                // FirstLogin is set to "Y" at registration; switching it to "N" here sends later
                // logins straight to Home_Activity.
                if (activity.prefs.getData(UtilsPref.FirstLogin).equals("Y")) {
                    activity.prefs.SaveData(UtilsPref.FirstLogin, "N");
                    Intent intent = new Intent(activity.getApplicationContext(), Home_Activity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
            } else {
                UtilsPref.toToast(activity.getApplicationContext(), "Wrong old PIN");
            }
        }
    }
}

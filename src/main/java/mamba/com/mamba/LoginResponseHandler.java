/*
 * Handles the login reply, which is parsed as a DetailLogin whose RC code chooses the outcome. On
 * "0" it stores the customer name, login date, messages and a hashed session number in prefs. It
 * then opens ChangePinActivity on a first login, or Home_Activity otherwise, and finishes the
 * login screen. Codes "1" to "3" show an error toast; any other code, or a failed request, shows
 * nothing.
 */
package mamba.com.mamba;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import mamba.com.mamba.utils.UtilsPref;

final class LoginResponseHandler implements ResponseCallback {
    private LoginActivity activity;

    LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        activity.pb_loading.setVisibility(View.GONE);
        if (success) {
            DetailLogin detail = new Gson().fromJson(result, DetailLogin.class);
            if (detail.RC.equals("0")) {
                activity.prefs.SaveData(UtilsPref.Cname, detail.CName);
                activity.prefs.SaveData(UtilsPref.LogDt, detail.LogDt);
                String customerId = activity.prefs.getData(UtilsPref.CustomerID);
                // The seed is the last five characters of the customer ID, then the server's Lsno,
                // then the first five characters. With ID "1234567890" and Lsno "77" it is
                // "678907712345". The ID needs at least five characters, or substring throws.
                String newSeed = customerId.substring(customerId.length() - 5) + detail.Lsno + customerId.substring(0, 5);
                activity.prefs.SaveData(UtilsPref.Lsno, ChangePinHandler.sha1Hex(newSeed));
                activity.prefs.SaveData(UtilsPref.Msgs, detail.Msgs);
                if (activity.prefs.getData(UtilsPref.FirstLogin).equals("Y")) {
                    UtilsPref.toToast(activity.getApplicationContext(), "Change your PIN");
                    Intent intent = new Intent(activity.getApplicationContext(), ChangePinActivity.class);
                    activity.startActivity(intent);
                } else {
                    UtilsPref.toToast(activity.getApplicationContext(), "Login Success");
                    Intent intent = new Intent(activity.getApplicationContext(), Home_Activity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
            } else if (detail.RC.equals("1")){
                UtilsPref.toToast(activity.getApplicationContext(), "Invalid Customer ID");
            } else if (detail.RC.equals("2")){
                UtilsPref.toToast(activity.getApplicationContext(), "Invalid PIN");
            } else if (detail.RC.equals("3")){
                UtilsPref.toToast(activity.getApplicationContext(), "Maximum retries exceeded.Access locked for the day");
            }
        }
    }
}

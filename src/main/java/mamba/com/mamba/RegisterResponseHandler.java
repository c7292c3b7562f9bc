/*
 * Handles the registration reply, which is parsed as a DetailRegister whose RC code picks the
 * outcome. On "0" it stores the mobile number, bank code and customer ID given at construction,
 * plus the bank name, server URL and customer name from the reply. It then marks FirstLogin as "Y"
 * and moves on to PostRegistrationActivity. Codes "1" to "4" show an error toast and other codes
 * show nothing. A failed request asks the user to check the connection.
 */
package mamba.com.mamba;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import mamba.com.mamba.utils.UtilsPref;

final class RegisterResponseHandler implements ResponseCallback {
    private MainActivity activity;
    private String mobile;
    private String bankCode;
    private String customerId;

    RegisterResponseHandler(MainActivity activity, String mobile, String bankCode, String customerId) {
        this.activity = activity;
        this.mobile = mobile;
        this.bankCode = bankCode;
        this.customerId = customerId;
    }

    @Override
    public final void onResponse(String result, boolean success) {
        activity.pb_loading.setVisibility(View.GONE);
        if (!success) {
            UtilsPref.toToast(activity.getApplicationContext(), "No Response.Please Check your internet connection");
        } else {
            DetailRegister detail = new Gson().fromJson(result, DetailRegister.class);
            if (detail.RC.equals("0")) {
                activity.prefs.SaveData(UtilsPref.MOBILE, mobile);
                activity.prefs.SaveData(UtilsPref.BankCode, bankCode);
                activity.prefs.SaveData(UtilsPref.BNAME, detail.BNAME);
                // CBSURL is the address that later requests are posted to, for example by
                // LoansScrollListener and SendMessageActivity.
                activity.prefs.SaveData(UtilsPref.CBSURL, detail.CBSURL);
                activity.prefs.SaveData(UtilsPref.CNAME, detail.CNAME);
                activity.prefs.SaveData(UtilsPref.RC, detail.RC);
                activity.prefs.SaveData(UtilsPref.CustomerID, customerId);
                // "Y" makes LoginResponseHandler send the next login to ChangePinActivity, and
                // ChangePinHandler resets it to "N" after a successful change.
                activity.prefs.SaveData(UtilsPref.FirstLogin, "Y");
                UtilsPref.toToast(activity.getApplicationContext(), "Registration Success");
                Intent intent = new Intent(activity.getApplicationContext(), PostRegistrationActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else if (detail.RC.equals("1")) {
                UtilsPref.toToast(activity.getApplicationContext(), "Invalid Bank Code");
            } else if (detail.RC.equals("2")) {
                UtilsPref.toToast(activity.getApplicationContext(), "Invalid Customer ID");
            } else if (detail.RC.equals("3")) {
                UtilsPref.toToast(activity.getApplicationContext(), "Mobile No. Not registered with Bank");
            } else if (detail.RC.equals("4")) {
                UtilsPref.toToast(activity.getApplicationContext(), "Registration Blocked");
            }
        }
    }
}

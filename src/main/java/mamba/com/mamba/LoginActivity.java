/*
 * Login screen: shows the bank name and logo, reads a PIN and sends a Login request to the CBSURL
 * held in prefs. Login builds the request and hands the reply to LoginResponseHandler, while
 * Cancel just closes the screen. The PIN is never sent as typed: it is first wrapped in parts of
 * the customer ID and passed through ChangePinHandler.sha1Hex.
 */
package mamba.com.mamba;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class LoginActivity extends FragmentActivity {

    @Bind(R.id.bt_cancel)
    Button bt_cancel;

    @Bind(R.id.bt_login)
    Button bt_login;

    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;

    @Bind(R.id.ed_pin)
    EditText ed_pin;

    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    @Bind(R.id.pb_loading)
    ProgressBar pb_loading;

    AppPrefes prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        prefs = new AppPrefes(LoginActivity.this, "mamba");

        UtilsPref.setBg(bt_cancel, Color.rgb(246, 63, 63));
        UtilsPref.setBg(bt_login, Color.rgb(2, 175, 59));

        tv_bank_name.setText(prefs.getData(UtilsPref.BNAME));

        UtilsPref.changeFonts((ViewGroup) tv_bank_name.getParent().getParent(), LoginActivity.this);

        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);

        // Without a stored logo the image view keeps its layout default; otherwise the logo is
        // scaled to 150 by 150 pixels without filtering.
        if (logo != null) {
            Bitmap bMapScaled = Bitmap.createScaledBitmap(logo, 150, 150, false);
            ivBankLogo.setImageBitmap(bMapScaled);
        }
    }

    public void Login(View v) {

        String pin = ed_pin.getText().toString();

        // An empty PIN is rejected locally with a toast and focus on the field, so no request is
        // made.
        if (TextUtils.isEmpty(pin)) {
            UtilsPref.toToast(getApplicationContext(), "Please enter PIN");
            ed_pin.requestFocus();
        } else {
            String customerId = prefs.getData(UtilsPref.CustomerID);
            // The customer ID needs at least five characters, or substring throws. Example: ID
            // "1234567890" and PIN "4321" give "67890" + "4321" + "12345" = "67890432112345",
            // which is then passed to sha1Hex.
            String lastFive = customerId.substring(customerId.length() - 5);
            String firstFive = customerId.substring(0, 5);
            pin = ChangePinHandler.sha1Hex(lastFive + pin + firstFive);

            pb_loading.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams();
            params.put("RequestID", "Login");
            params.put("PIN", pin);
            params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));
            params.put("MobileNo", prefs.getData(UtilsPref.MOBILE));
            ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new LoginResponseHandler(LoginActivity.this));
        }
    }

    public void Cancel(View v) {

        finish();
    }
}

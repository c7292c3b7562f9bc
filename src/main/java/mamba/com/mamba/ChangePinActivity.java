/*
 * Lets a customer replace their PIN, checking three entry fields before it sends a ChangePIN
 * request. onCreate inflates the layout, binds the views, opens the "mamba" preferences and styles
 * the header. Cancel and Change are button handlers that read those preferences, so they rely on
 * onCreate having run first. Change stops at the first failed check, shows a toast and focuses the
 * field at fault. Only when every check passes does it show the spinner and post the hashed PINs
 * through ChangePinHandler, which gets this activity to handle the reply.
 */
package mamba.com.mamba;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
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

public class ChangePinActivity extends android.support.v4.app.FragmentActivity {
    /**
     * Created in onCreate. Cancel and Change read the first-login flag, customer ID, login
     * sequence number and server URL from it.
     */
    AppPrefes prefs;

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;

    @Bind(R.id.ed_old_pin)
    EditText edOldPin;

    @Bind(R.id.ed_new_pin)
    EditText edNewPin;

    @Bind(R.id.ed_confirm_pin)
    EditText edConfirmPin;

    @Bind(R.id.bt_cancel)
    Button btCancel;

    @Bind(R.id.bt_login)
    Button btLogin;

    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;

    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    public void Cancel(View view) {
        // While the first-login flag is "Y", this button cannot dismiss the screen, so the user
        // has to change the PIN. Any other value simply closes the activity.
        if (prefs.getData(UtilsPref.FirstLogin).equals("Y")) {
            UtilsPref.toToast(getApplicationContext(), "You must change your PIN");
            edOldPin.requestFocus();
        } else finish();
    }

    public void Change(View view) {
        String oldPin = edOldPin.getText().toString();
        String newPin = edNewPin.getText().toString();
        String confirmPin = edConfirmPin.getText().toString();

        if (TextUtils.isEmpty(oldPin)) {
            UtilsPref.toToast(getApplicationContext(), "Please enter Old PIN");
            edOldPin.requestFocus();
        } else if (TextUtils.isEmpty(newPin)) {
            UtilsPref.toToast(getApplicationContext(), "Please enter New PIN");
            edNewPin.requestFocus();
        } else if (TextUtils.isEmpty(confirmPin)) {
            UtilsPref.toToast(getApplicationContext(), "Please enter Confirm PIN");
            edConfirmPin.requestFocus();
        } else if (newPin.equals(oldPin)){
            UtilsPref.toToast(getApplicationContext(), "Old PIN should be changed");
            edNewPin.requestFocus();
        } else if(newPin.length()<6){
            UtilsPref.toToast(getApplicationContext(), "PIN should have minimum of 6 digits");
            edNewPin.requestFocus();
        }else if (!newPin.equals(confirmPin)) {
            UtilsPref.toToast(getApplicationContext(), "New PIN and Confirm PIN do not match");
            edConfirmPin.requestFocus();
        } else {
            pbLoading.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams();
            // Each PIN is wrapped in the last and first five characters of the customer ID before hashing
            String customerId = prefs.getData(UtilsPref.CustomerID);
            // The customer ID needs at least five characters, or substring throws. For example, ID
            // "ABCDEFGHIJ" with PIN "123456" gives "FGHIJ123456ABCDE".
            String wrappedOldPin = customerId.substring(customerId.length() - 5)+oldPin+customerId.substring(0,5);
            String wrappedNewPin = customerId.substring(customerId.length() - 5)+newPin+customerId.substring(0,5);

            String hashedOldPin = ChangePinHandler.sha1Hex(wrappedOldPin);
            String hashedNewPin= ChangePinHandler.sha1Hex(wrappedNewPin);
            params.put("RequestID", "ChangePIN");
            params.put("OldPIN", hashedOldPin);
            params.put("NewPIN", hashedNewPin);
            params.put("CustomerID", customerId);
            params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));

            ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new ChangePinHandler(ChangePinActivity.this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);
        // Must come after setContentView, because binding searches the inflated layout. Every
        // @Bind field stays null until this call.
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");
        UtilsPref.setBg(btCancel, Color.rgb(246, 63, 63));
        UtilsPref.setBg(btLogin, Color.rgb(2, 175, 59));
        tvBankName.setText(prefs.getData(UtilsPref.BNAME));
        UtilsPref.changeFonts((ViewGroup) tvBankName.getParent().getParent(), this);
        Bitmap bmp = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(bmp);
    }
}

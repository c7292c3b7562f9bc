/*
 * Registration screen: it collects a bank code, customer ID and mobile number and checks that none
 * is empty. It then posts them, together with a fixed request type and an OS marker, to the URL
 * held in the regurl string resource. The reply goes to RegisterResponseHandler, which receives
 * this activity and the three entered values. On creation, if the stored RC preference is
 * non-empty, the user is sent to LoginActivity and this screen closes.
 */
package mamba.com.mamba;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class MainActivity extends android.support.v4.app.FragmentActivity {

    @Bind(R.id.bt_cancel)
    Button bt_cancel;

    @Bind(R.id.bt_register)
    Button bt_register;

    @Bind(R.id.li_bottom)
    LinearLayout li_bottom;

    @Bind(R.id.pb_loading)
    ProgressBar pb_loading;

    @Bind(R.id.ed_bankcode)
    EditText ed_bankcode;

    @Bind(R.id.ed_custid)
    EditText ed_custid;

    @Bind(R.id.ed_mobile)
    EditText ed_mobile;

    @Bind(R.id.textView)
    TextView textView;

    AppPrefes prefs;

    /**
     * Takes a View so it fits the click-handler signature; it just closes this activity.
     */
    public void Cancel(View v) {
        this.finish();
    }

    public void Register(View v) {

        String bankCode = ed_bankcode.getText().toString();
        String customerID = ed_custid.getText().toString();
        String mobileNo = ed_mobile.getText().toString();

        // Checks run in the order bank code, customer ID, mobile, and only the first empty field
        // gets a toast and focus. With both bank code and mobile blank, the user sees only the
        // bank code prompt. TextUtils.isEmpty counts only null or zero-length text as empty, so a
        // field holding just spaces passes.
        if (TextUtils.isEmpty(bankCode)) {
            UtilsPref.toToast(getApplicationContext(), "Please enter Bank Code");
            ed_bankcode.requestFocus();
        } else if (TextUtils.isEmpty(customerID)) {
            UtilsPref.toToast(getApplicationContext(), "Please enter Customer Id");
            ed_custid.requestFocus();
        } else if (TextUtils.isEmpty(mobileNo)) {
            UtilsPref.toToast(getApplicationContext(), "Please enter Mobile Number");
            ed_mobile.requestFocus();
        } else {

            String url = getString(R.string.regurl);
            // The progress bar is shown before posting, and this method never hides it again.
            pb_loading.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams();

            // RequestID and OSType are fixed values; only the three entered strings vary between
            // registrations.
            params.put("RequestID", "Register");
            params.put("BankCode", bankCode);
            params.put("CustomerID", customerID);
            params.put("MobileNo", mobileNo);
            params.put("OSType", "A");

            // The handler receives the activity and the three entered values as well as the URL's
            // reply.
            ChangePinHandler.post(url, params, new RegisterResponseHandler(this, mobileNo, bankCode, customerID));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout; every colour, font and typeface call below uses the bound fields.
        ButterKnife.bind(this);
        prefs =new AppPrefes(this, "mamba");
        UtilsPref.setBg(bt_cancel, Color.rgb(246, 63, 63));

        UtilsPref.setBg(bt_register, Color.rgb(2, 175, 59));
        UtilsPref.setBg(li_bottom, Color.rgb(246, 146, 64));
        // Goes two parents up from the mobile field to reach the container whose descendants get
        // the font change, so this depends on how the layout is nested.
        UtilsPref.changeFonts((ViewGroup) this.ed_mobile.getParent().getParent(), this);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        // Already registered: go straight to login
        if (!prefs.getData(UtilsPref.RC).equals("")) {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            // finish() removes this screen from the back stack, so pressing back in LoginActivity
            // does not return here.
            finish();
        }
    }

}

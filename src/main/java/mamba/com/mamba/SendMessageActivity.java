/*
 * Lets the user write a message to the bank and send it. onCreate binds the views with
 * ButterKnife, colours the buttons and fills in the bank name, logo and a subject from the intent
 * extras. Send checks both fields, then posts a SendMessage request with the customer ID and
 * stored session number to the saved CBSURL, leaving the reply to SendMessageCallback. Discard
 * closes the screen.
 */
package mamba.com.mamba;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class SendMessageActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @Bind(R.id.ed_subject)
    EditText edSubject;
    @Bind(R.id.ed_message)
    EditText edMessage;
    @Bind(R.id.bt_discard)
    Button btDiscard;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    /**
     * Opened in onCreate on the "mamba" preferences; every read below depends on it.
     */
    private AppPrefes prefs;

    public void Discard(View vw) {
        finish();
    }

    public void Send(View vw) {
        String Subject = edSubject.getText().toString();
        String Message = edMessage.getText().toString();

        // The subject is checked first: if both fields are empty, only the subject toast shows and
        // focus goes to edSubject.
        if(TextUtils.isEmpty(Subject)) {
            UtilsPref.toToast(getApplicationContext(), "Please enter Subject");
            edSubject.requestFocus();
        }
        else if(TextUtils.isEmpty(Message)) {
            UtilsPref.toToast(getApplicationContext(), "Please enter Message");
            edMessage.requestFocus();
        }
        else
        {
            pbLoading.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams();
            params.put("RequestID", "SendMessage");
            params.put("Subject", Subject);
            params.put("Message", Message);
            params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));
            // LoginSeqNo carries the hashed Lsno last saved by the login handler or a transaction
            // reply handler.
            params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
            Log.d("url", prefs.getData(UtilsPref.CBSURL));
            ChangePinHandler
                    .post(prefs.getData(UtilsPref.CBSURL), params, new SendMessageCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");

        UtilsPref.setBg(btDiscard,Color.rgb(246, 63, 63));
        UtilsPref.setBg(btLogin,Color.rgb(2, 175, 59));
        tvBankName.setText(prefs.getData(UtilsPref.BNAME));
        Bitmap b=prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(b);
        // Fonts are changed across the whole view group two levels above the bank name.
        ViewGroup viewGroup = (ViewGroup) tvBankName.getParent().getParent();
        UtilsPref.changeFonts(viewGroup, SendMessageActivity.this);
        // getExtras must be non-null, so this screen has to be started with extras; a missing
        // "Subject" leaves the field empty.
        String Subject=getIntent().getExtras().getString("Subject");
        edSubject.setText(Subject);
    }
}

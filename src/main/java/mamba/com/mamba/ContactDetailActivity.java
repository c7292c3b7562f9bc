/*
 * Shows the bank header and fetches the customer's contact details for a vertical list. onCreate
 * binds the views and fills in the logo and bank name from prefs, which it inherits from
 * TimeoutActivity. It then posts a GetContactDetails request right away, and ContactListCallback
 * gets the response. Back just closes the screen.
 */
package mamba.com.mamba;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.utils.UtilsPref;

public class ContactDetailActivity extends TimeoutActivity {
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;

    @Bind(R.id.recyclerview_contacts)
    RecyclerView recyclerviewContacts;

    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;

    public void Back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail);
        ButterKnife.bind(this);
        Bitmap bmp = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(bmp);

        android.support.v7.widget.LinearLayoutManager layoutManager = new android.support.v7.widget.LinearLayoutManager(ContactDetailActivity.this);
        // A RecyclerView lays out no items without a layout manager, so one is set here before any
        // data can arrive.
        recyclerviewContacts.setLayoutManager(layoutManager);
        tvBankName.setText(prefs.getData(UtilsPref.BNAME));
        UtilsPref.changeFonts((ViewGroup) tvBankName.getParent().getParent(), this);

        pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID", "GetContactDetails");
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID", prefs.getData(UtilsPref.CustomerID));
        // This request runs on every onCreate, including each time the activity is re-created.
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new ContactListCallback(ContactDetailActivity.this));
    }
}

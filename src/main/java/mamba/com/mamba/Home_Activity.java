/*
 * Main menu shown after login: displays the bank name and logo from prefs and opens one screen for
 * each button through the click handlers below. Leaving this screen, by Logout or by the back key,
 * calls logout() and then finishes the activity.
 */
package mamba.com.mamba;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.transfer.NewsActivity;
import mamba.com.mamba.transfer.TransactionHomeActivity;
import mamba.com.mamba.utils.UtilsPref;

public class Home_Activity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;

    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_);
        ButterKnife.bind(this);

        tvBankName.setText(prefs.getData(UtilsPref.BNAME));
        UtilsPref.changeFonts((ViewGroup) tvBankName.getParent().getParent(), Home_Activity.this);

        // A null bitmap only clears the image view.
        Bitmap icon = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(icon);
    }

    /**
     * The application context only names the target class; the launch goes through this activity's
     * startActivity.
     */
    public void Passbook(View v) {

        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
    }

    public void Transfer(View v) {

        startActivity(new Intent(getApplicationContext(), TransactionHomeActivity.class));
    }

    public void News(View v) {

        startActivity(new Intent(getApplicationContext(), NewsActivity.class));
    }

    public void Messages(View v) {

        startActivity(new Intent(getApplicationContext(), MessageActivity.class));
    }

    public void ChangePIN(View v) {

        startActivity(new Intent(getApplicationContext(), ChangePinActivity.class));
    }

    public void Contact(View v) {

        startActivity(new Intent(getApplicationContext(), ContactDetailActivity.class));
    }

    public void Logout(View v) {

        logout();
        finish();
    }

    /**
     * Back is handled the same way as Logout rather than returning to a previous screen.
     */
    @Override
    public void onBackPressed() {

        logout();
        finish();
    }
}

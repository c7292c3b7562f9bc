/*
 * Recharge menu that shows the stored bank name and logo and sends the user to SelectSBAcActivity
 * tagged with the recharge kind. All three tags lead to MobileRechargeActivity there, told apart
 * only by the RechargeType extra that SelectSBAcActivity adds.
 */
package mamba.com.mamba.transfer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import mamba.com.mamba.R;
import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class TransactionRechargeActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    private AppPrefes prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_recharge);
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");

        tvBankName.setText(prefs.getData(UtilsPref.BNAME));
        UtilsPref.changeFonts((ViewGroup) tvBankName.getParent().getParent(), TransactionRechargeActivity.this);

        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);
    }

    public void MobileTopUp(View view) {
        Intent intent = new Intent(getApplicationContext(), SelectSBAcActivity.class);
        intent.putExtra("from", "MobileTopUp");
        startActivity(intent);
    }

    public void DTHTopUp(View view) {
        Intent intent = new Intent(getApplicationContext(), SelectSBAcActivity.class);
        // The tag "DTHRecharge" becomes RechargeType "DTH" after the account is chosen; any other
        // spelling falls to the default case and arrives with an empty type.
        intent.putExtra("from", "DTHRecharge");
        startActivity(intent);
    }

    public void DataCardTopUp(View view) {
        Intent intent = new Intent(getApplicationContext(), SelectSBAcActivity.class);
        // Likewise "DataCardRecharge" becomes "DataCard", and "MobileTopUp" above becomes "TopUP".
        intent.putExtra("from", "DataCardRecharge");
        startActivity(intent);
    }

    public void Return(View view) {
        finish();
    }
}

/*
 * Top-level transaction menu that shows the stored bank name and logo and opens one of three
 * submenus: account transfers, recharges or bill payments. None of its buttons except Return
 * finish this screen, so it is shown again when a submenu closes.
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

public class TransactionHomeActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    private AppPrefes prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_home);
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");

        // Bank name and logo are read from the preferences created just above, so that creation
        // must come before these reads.
        tvBankName.setText(prefs.getData(UtilsPref.BNAME));
        UtilsPref.changeFonts((ViewGroup) tvBankName.getParent().getParent(), TransactionHomeActivity.this);

        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);
    }

    /**
     * Opens TransactionTransferActivity, whose buttons lead through SelectSBAcActivity to the
     * transfer screens.
     */
    public void AccountTransfer(View view) {
        Intent intent = new Intent(getApplicationContext(), TransactionTransferActivity.class);
        startActivity(intent);
    }

    public void Recharge(View view) {
        Intent intent = new Intent(getApplicationContext(), TransactionRechargeActivity.class);
        startActivity(intent);
    }

    public void BillPayments(View view) {
        Intent intent = new Intent(getApplicationContext(), TransactionBillPayActivity.class);
        startActivity(intent);
    }

    public void Return(View view) {
        finish();
    }

}

/*
 * Bill payment menu that shows the stored bank name and logo and sends the user to
 * SelectSBAcActivity tagged with the chosen bill type. The "from" values MobileBill, KSEBBill and
 * BSNLBill are the keys SelectSBAcActivity switches on to open MobileBillActivity,
 * KSEBBillActivity or BSNLBillActivity once an account is chosen.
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

public class TransactionBillPayActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    private AppPrefes prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_bill_pay);
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");

        tvBankName.setText(prefs.getData(UtilsPref.BNAME));
        // The font change targets the view two levels above the bank name, cast to ViewGroup.
        UtilsPref.changeFonts((ViewGroup) tvBankName.getParent().getParent(), TransactionBillPayActivity.this);

        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);
    }

    public void Return(View view) {
        finish();
    }

    /**
     * This screen is not finished after starting account selection, so backing out of that flow
     * returns here.
     */
    public void MobileBill(View view) {
        Intent intent = new Intent(getApplicationContext(), SelectSBAcActivity.class);
        intent.putExtra("from", "MobileBill");
        startActivity(intent);

    }

    public void KSEBBill(View view) {
        Intent intent = new Intent(getApplicationContext(), SelectSBAcActivity.class);
        intent.putExtra("from", "KSEBBill");
        startActivity(intent);
    }

    public void BSNLBill(View view) {
        Intent intent = new Intent(getApplicationContext(), SelectSBAcActivity.class);
        intent.putExtra("from", "BSNLBill");
        startActivity(intent);
    }
}

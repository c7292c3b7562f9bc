/*
 * Account transfer menu that shows the stored bank name and logo and starts SelectSBAcActivity
 * with a "from" tag naming the transfer. SelectSBAcActivity maps SBtoSB to SBtoSBActivity,
 * FDInterestSB to FDInterestActivity, SBToLoan to SBtoLoan and RTGS to RTGSActivity, each with an
 * empty RechargeType extra.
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

public class TransactionTransferActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    private AppPrefes prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_transfer);
        ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");

        tvBankName.setText(prefs.getData(UtilsPref.BNAME));
        // Fonts are applied from the view two levels above the bank name, which must be a
        // ViewGroup.
        UtilsPref.changeFonts((ViewGroup) tvBankName.getParent().getParent(), TransactionTransferActivity.this);

        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);
    }

    public void SBtoSB(View view) {
        Intent intent = new Intent(getApplicationContext(), SelectSBAcActivity.class);
        intent.putExtra("from", "SBtoSB");
        startActivity(intent);

    }

    public void FDInterest(View view) {
        Intent intent = new Intent(getApplicationContext(), SelectSBAcActivity.class);
        // The tag is "FDInterestSB", not the method name; the switch in SelectSBAcActivity matches
        // this exact string.
        intent.putExtra("from", "FDInterestSB");
        startActivity(intent);
    }

    public void SBToLoans(View view) {
        Intent intent = new Intent(getApplicationContext(), SelectSBAcActivity.class);
        // Likewise the tag is "SBToLoan", whose case leads to the SBtoLoan class.
        intent.putExtra("from", "SBToLoan");
        startActivity(intent);
    }

    public void RTGS(View view) {
        Intent intent = new Intent(getApplicationContext(), SelectSBAcActivity.class);
        intent.putExtra("from", "RTGS");
        startActivity(intent);
    }

    public void Return(View view) {
        finish();
    }
}

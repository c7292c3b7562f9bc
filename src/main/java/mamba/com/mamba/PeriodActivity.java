/*
 * Lets the user choose either all transactions or a from/to date range for an account, then opens
 * a detail screen chosen by the "from" extra. The From and To handlers set selectingTo and open
 * dialog 999. onCreateDialog builds that date picker from the date captured in onCreate, and
 * showDate fills whichever field selectingTo names. Show checks the range, picks the target
 * activity and forwards acno, FromDt, ToDt and all to it.
 */
package mamba.com.mamba;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Calendar;

import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class PeriodActivity extends TimeoutActivity {

    @Bind(R.id.tv_bank_name)TextView tvBankName;
    @Bind(R.id.iv_bank_logo)ImageView ivBankLogo;
    @Bind(R.id.radioAll)RadioButton radioAll;
    @Bind(R.id.radioPeriod)RadioButton radioPeriod;
    @Bind(R.id.tvFrom)TextView tvFrom;
    @Bind(R.id.tvTo)TextView tvTo;
    @Bind(R.id.btShow)Button btShow;

    private AppPrefes prefs;
    /**
     * Chooses the field that showDate writes: true means To and false means From. It must be set
     * before the picker appears, because a single managed picker serves both fields.
     */
    boolean selectingTo;
    private int year;
    private int month;
    private int day;
    private Calendar calendar;

    private DatePickerDialog.OnDateSetListener dateSetListener = new PeriodDateSetListener(this);

    // Writes the picked date as day/month/year into the field being edited
    void showDate(int year, int month, int day) {
        if (selectingTo) {
            tvTo.setText(new StringBuilder().append(day).append("/").append(month).append("/").append(year));
        } else {
            tvFrom.setText(new StringBuilder().append(day).append("/").append(month).append("/").append(year));
        }
    }

    public void Back(View view) {
        finish();
    }

    public void From(View view) {
        // Dates can only be picked while the period option is active; when All is checked, the tap
        // does nothing.
        if( ! radioAll.isChecked())
        {
            selectingTo=false;
            showDialog(999);
        }
    }

    public void SelectionChange(View view) {
        if(radioAll.isChecked())
        {
            // Switching to All empties both fields, so Show then forwards an empty FromDt and
            // ToDt.
            tvFrom.setText("");
            tvTo.setText("");
        }
    }

    public void Show(View view) {

        Log.v("hi","he"+radioPeriod.isChecked());
        if(radioPeriod.isChecked())
        {
            // In period mode both ends are required; the first empty one triggers a toast and
            // nothing is started.
            if(TextUtils.isEmpty(tvFrom.getText().toString()))
            {
                UtilsPref.toToast(getApplicationContext(),"Please select from");
                return;
            }
            if(TextUtils.isEmpty(tvTo.getText().toString()))
            {
                UtilsPref.toToast(getApplicationContext(),"Please select To");
                return;
            }

        }

        Intent in;
        Class<?> toActivity = SBDDDetailActivity.class;

        // Any value other than 2, 3 or 4 keeps the SBDD detail screen as the target. This includes
        // 0, which getInt returns when the extra is absent.
        int from =getIntent().getExtras().getInt("from");
        Log.v("from"," "+from);
      if(from == 2)
       {
           toActivity=FDInterestDetailsActivity.class;
       }
       else if(from == 3)
       {
           toActivity=LoansDetailActivity.class;
       }else if(from == 4)
       {
           toActivity = GroupDetailActivity.class;
       }
        in = new Intent(this,toActivity);
        in.putExtra("acno",getIntent().getExtras().getString("acno"));
        in.putExtra("FromDt",tvFrom.getText().toString());
        in.putExtra("ToDt",tvTo.getText().toString());
        // SBDDDetailActivity reads this flag to choose between the All and Period request scopes.
        in.putExtra("all",radioAll.isChecked());
        startActivity(in);
    }

    public void To(View view) {

        if( ! radioAll.isChecked())
        {
            selectingTo=true;
            showDialog(999);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period);
        ButterKnife.bind(this);

        prefs = new AppPrefes(this, "mamba");
        UtilsPref.setBg(btShow, Color.rgb(246,63,63));
        UtilsPref.changeFonts((ViewGroup) btShow.getParent().getParent(),this);
        tvBankName.setText(prefs.getData(UtilsPref.BNAME));
        Bitmap myLogo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(myLogo);

        // get the current date
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the same convention DatePickerDialog expects, so
        // these values open the picker on today's date.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);


    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Activity-managed dialogs are created once per id and then reused, so the onCreate date
        // only sets the picker's first showing; any id other than 999 gets null.
        switch (id) {
            case 999:
                // set date picker as current date
                return new DatePickerDialog(this, dateSetListener, year, month,
                        day);
        }
        return null;
    }



}

/*
 * Shows a form for paying a KSEB bill from a savings account and holds the payment back until the
 * user confirms it. onCreate fills the header from the intent's account number and balance, then
 * posts a KSEBBillLoadDefaults request whose reply goes to KSEBSectionCallback. PayBill validates
 * the form, checks the amount against the balance and opens a confirmation dialog. That dialog's
 * proceed button hands the entered values to KSEBPayClickListener. The due date is picked through
 * a managed DatePickerDialog that reports back through KSEBDateSetListener, and Cancel and the
 * back key both go through handleBack.
 */
package mamba.com.mamba.transfer;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import java.util.Calendar;

import mamba.com.mamba.ChangePinHandler;
import mamba.com.mamba.R;
import mamba.com.mamba.session.TimeoutActivity;
import mamba.com.mamba.utils.AppPrefes;
import mamba.com.mamba.utils.UtilsPref;

public class KSEBBillActivity extends TimeoutActivity {
	@Bind(R.id.tv_bank_name) TextView tvBankName;
	@Bind(R.id.tv_ac_no) TextView tvAcNo;
	String accountNo;
	@Bind(R.id.ed_section) EditText edSection;
	@Bind(R.id.ed_consumer_no) EditText edConsumerNo;
	@Bind(R.id.ed_bill_no) EditText edBillNo;
	@Bind(R.id.ed_bill_amount) EditText edBillAmount;
	@Bind(R.id.ed_due_date) EditText edDueDate;
	@Bind(R.id.bt_cancel) Button btCancel;
	@Bind(R.id.bt_pay) Button btPay;
	@Bind(R.id.pb_loading) ProgressBar pbLoading;
    @Bind(R.id.iv_bank_logo) ImageView ivBankLogo;
	/**
	 * This class only reads the flag, in handleBack and PayBill; it is package-visible, so other
	 * classes in this package can change it.
	 */
	boolean paymentInProgress;

    /**
     * Raw text of the intent's "Balance" extra, parsed with Float.parseFloat on each PayBill call.
     */
    private String balance;
    /**
     * Start date for the picker; month holds Calendar's zero-based value, as read in onCreate and
     * SelectDueDate.
     */
    private int year;
    private int month;
    private int day;
    private Calendar calendar;
    /**
     * Created during field initialisation, before onCreate runs, and given to every
     * DatePickerDialog that onCreateDialog builds.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new KSEBDateSetListener(this);

	AppPrefes prefs;
    /**
     * Expects a one-based month, as SelectDueDate passes it. Numbers are written with no zero
     * padding, so the day and month may each be one or two digits.
     */
    void setDueDate(int year, int month, int day)
    {
        edDueDate.setText("" + day + "/" + month +  "/" + year);
    }
    /**
     * Shared by the Cancel button and the back key, so both refuse to close the screen while a
     * payment is flagged as running.
     */
    private void handleBack()
	{
		if(paymentInProgress)
		{
			UtilsPref.toToast(getApplicationContext() , "Transfer Request not completed . .Please wait");
		}
		else
			finish();
	}
	public void Cancel(View v)
	{
		handleBack();
	}
	/**
	 * Checks run in field order and stop at the first empty field, or a zero amount, which gets
	 * focus. The due date has no required check and is passed as whatever text the field holds.
	 */
	public void PayBill(View v)
	{
		if(paymentInProgress)
		{
			UtilsPref.toToast(getApplicationContext() , "Previous Payment Request not completed");
			return;
		}
		String section = edSection.getText().toString();
		if(section.equals(""))
		{
			UtilsPref.toToast(getApplicationContext() , "Please Enter Section");
			edSection.requestFocus();
			return;
		}
		String consumerno = edConsumerNo.getText().toString();
		if(consumerno.equals(""))
		{
			UtilsPref.toToast(getApplicationContext() , "Please Enter Consumer Number");
			edConsumerNo.requestFocus();
			return;
		}
		String bill_no = edBillNo.getText().toString();
		if(bill_no.equals(""))
		{
			UtilsPref.toToast(getApplicationContext() , "Please Enter Bill Number");
			edBillNo.requestFocus();
			return;
		}
		String amount = edBillAmount.getText().toString();
		if(UtilsPref.amountOf(amount) <= 0)
		{
			UtilsPref.toToast(getApplicationContext() , "Please Enter Bill Amount");
			edBillAmount.requestFocus();
			return;
		}
		String due_date = edDueDate.getText().toString();
		// Amount and balance are compared as floats only after every field check has passed, and
		// no field gets focus here. For example, an amount of 150.50 against a balance of 100 is
		// refused at this point.
		if(Float.parseFloat(amount) > Float.parseFloat(balance))
		{
			UtilsPref.toToast(getApplicationContext(), "Not enough Balance to Transfer");
			return;
		}

		// PayBill itself sends nothing; what happens next is left to the two listeners that are
		// given this dialog.
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.proceed_cancel_dialog);
		Button bt_proceed=(Button)dialog.findViewById(R.id.btProceed);
		Button bt_cancel=(Button)dialog.findViewById(R.id.btCancel);
        TextView tv_subject=(TextView)dialog.findViewById(R.id.tvSubject);
        TextView tv_msg=(TextView)dialog.findViewById(R.id.tvMsg);

  		  	tv_subject.setText("KSEB Bill");
  		  	// The line separator is taken from the system property, so the bill number and the
  		  	// amount appear on separate lines.
  		  	tv_msg.setText("Bill No : " + bill_no + System.getProperty("line.separator") + " , Amount : " + amount);

        // The listener receives the strings as they were read above, so edits made to the form
        // while the dialog is open do not reach it.
        bt_proceed.setOnClickListener(new KSEBPayClickListener(this, section,consumerno ,bill_no ,amount ,due_date ,  dialog));
        bt_cancel.setOnClickListener(new KSEBCancelListener(this , dialog));
  		  	dialog.show();
	}
    public void SelectDueDate(View v)
    {
        // Resets the picker's start date to today and writes today into the field at once, before
        // the user picks anything; month+1 turns Calendar's zero-based month into the calendar
        // month.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        setDueDate(year, month+1, day);
        // 999 is the id of the due date picker dialog
        showDialog(999);
    }

	@Override
	public void onBackPressed() {

		handleBack();
	}

    @Override
    protected Dialog onCreateDialog(int id) {
        // Activity.showDialog calls this only the first time an id is shown and reuses that dialog
        // afterwards; any id other than 999 gets null.
        if (id == 999) {
            return new DatePickerDialog(this, dateListener, year,month,day);
        }
        return null;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kseb_bill);
		// Must follow setContentView, because the bound views are looked up in the layout just
		// set.
		ButterKnife.bind(this);
        prefs = new AppPrefes(this, "mamba");

        UtilsPref.setBg(btCancel, Color.rgb(246, 63, 63));
        UtilsPref.setBg(btPay, Color.rgb(2, 175, 59));
        tvBankName.setText(" KSEB Bill");
        Bitmap logo = prefs.GetImage(UtilsPref.BankLogo);
        ivBankLogo.setImageBitmap(logo);

        // getExtras() must be non-null here. The "AcNo" and "Balance" extras build a header of SB,
        // the account number, four spaces, the currency string and the balance.
        accountNo =  getIntent().getExtras().getString("AcNo");
        String rs = tvAcNo.getContext().getResources().getString(R.string.Rs);
        balance = getIntent().getExtras().getString("Balance");
        tvAcNo.setText("SB " + accountNo +"    " + rs + getIntent().getExtras().getString("Balance"));
        // Fonts are changed starting from the grandparent of the account number view.
        UtilsPref.changeFonts((ViewGroup)(tvAcNo.getParent()).getParent(), this);

		 calendar = Calendar.getInstance();
	        year = calendar.get(Calendar.YEAR);
	        month = calendar.get(Calendar.MONTH);
	        day = calendar.get(Calendar.DAY_OF_MONTH);
        // The loading bar is shown before the request is posted; KSEBSectionCallback receives this
        // activity and handles the reply.
        pbLoading.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("RequestID","KSEBBillLoadDefaults");
        params.put("LoginSeqNo", prefs.getData(UtilsPref.Lsno));
        params.put("CustomerID",prefs.getData(UtilsPref.CustomerID));
        ChangePinHandler.post(prefs.getData(UtilsPref.CBSURL), params, new KSEBSectionCallback(this));

	}

}

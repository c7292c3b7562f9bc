/*
 * Passes a date chosen in the picker on to KSEBBillActivity.setDueDate.
 */
package mamba.com.mamba.transfer;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class KSEBDateSetListener implements DatePickerDialog.OnDateSetListener {

    private KSEBBillActivity activity;

    KSEBDateSetListener(KSEBBillActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day){
        // DatePicker months are zero-based, so March arrives as 2 and is passed on as 3.
        activity.setDueDate(year, month + 1, day);
    }
}

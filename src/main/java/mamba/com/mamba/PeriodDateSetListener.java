/*
 * Passes the date chosen in a DatePickerDialog on to PeriodActivity.showDate.
 */
package mamba.com.mamba;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class PeriodDateSetListener implements DatePickerDialog.OnDateSetListener {
    private PeriodActivity activity;

    PeriodDateSetListener(PeriodActivity activity) {
        this.activity = activity;
    }

    // DatePicker months are zero-based
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                          int dayOfMonth) {
        // Adding 1 gives calendar months: December arrives as 11 and is passed on as 12.
        activity.showDate(year, monthOfYear + 1, dayOfMonth);
    }
}

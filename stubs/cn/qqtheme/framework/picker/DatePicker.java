// Stand-in for AndroidPicker (not served by the package registry): only the members this app calls.
// Picks a year, month and day with the platform DatePickerDialog and reports them as "yyyy", "MM", "dd".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    /** Called with the picked date: year as 4 digits, month (1-12) and day as 2 digits, e.g. "2024", "05", "09". */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private int[] rangeStart;
    private int[] rangeEnd;
    private int[] selected;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    // The setters below only style the library's own wheel view; the platform dialog keeps its look.
    public void setUseWeight(boolean useWeight) { }

    public void setDividerColor(int color) { }

    public void setTextColor(int color) { }

    public void setSubmitTextColor(int color) { }

    public void setCancelTextColor(int color) { }

    public void setLabelTextColor(int color) { }

    public void setTopLineColor(int color) { }

    public void setTextSize(int textSize) { }

    public void setTextSizeAutoFit(boolean autoFit) { }

    public void setSize(int width, int height) { }

    public void setTopPadding(int topPadding) { }

    public void setResetWhileWheel(boolean resetWhileWheel) { }

    /** First pickable date; month is 1-12. */
    public void setRangeStart(int year, int month, int day) {
        rangeStart = new int[] {year, month, day};
    }

    /** Last pickable date; month is 1-12. */
    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = new int[] {year, month, day};
    }

    /** Date the dialog starts on; month is 1-12. Today if not set. */
    public void setSelectedItem(int year, int month, int day) {
        selected = new int[] {year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    /** Opens the date dialog on the activity. */
    public void show() {
        int[] start = selected;
        if (start == null) {
            Calendar today = Calendar.getInstance();
            start = new int[] {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                    today.get(Calendar.DAY_OF_MONTH)};
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    listener.onDatePicked(String.format(Locale.US, "%04d", year),
                            String.format(Locale.US, "%02d", month + 1),
                            String.format(Locale.US, "%02d", dayOfMonth));
                }
            }
        }, start[0], start[1] - 1, start[2]);
        if (rangeStart != null) {
            dialog.getDatePicker().setMinDate(localMillis(rangeStart, false));
        }
        if (rangeEnd != null) {
            dialog.getDatePicker().setMaxDate(localMillis(rangeEnd, true));
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /** Start (or last millisecond) of the given day, month 1-12, in the local time zone. */
    private static long localMillis(int[] date, boolean endOfDay) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(date[0], date[1] - 1, date[2]);
        if (endOfDay) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MILLISECOND, -1);
        }
        return c.getTimeInMillis();
    }
}

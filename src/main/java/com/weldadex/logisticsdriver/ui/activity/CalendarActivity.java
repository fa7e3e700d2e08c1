/*
 * Shows a date picker and, unless the caller turns it off, a 24-hour time picker, and on confirm
 * returns one Calendar built from both, with seconds and milliseconds set to zero.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;

import java.util.Calendar;

/**
 * Picks a date, and a time unless "showTime" is false; returns RESULT_OK with the chosen moment
 * as the "calendarDay" extra (a Calendar).
 */
@Route(path = "/logis_app/CalendarActivity")
public class CalendarActivity extends MBaseActivity {

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_calendar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.calendar_title);
        // A caller that sends no "showTime" extra gets the time picker.
        final boolean showTime = getIntent().getBooleanExtra("showTime", true);
        final DatePicker datePicker = findViewById(R.id.date_picker);
        final TimePicker timePicker = findViewById(R.id.time_picker);
        // In 24-hour mode getCurrentHour gives 0 to 23, the hour of day Calendar.set expects.
        timePicker.setIs24HourView(true);
        timePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Calendar day = Calendar.getInstance();
            // DatePicker's month is 0-based like Calendar's, so it passes through unchanged;
            // picking 5 March at 14:30 gives 5 March 14:30:00. Without the time picker the result
            // is midnight at the start of the day.
            day.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    showTime ? timePicker.getCurrentHour() : 0, showTime ? timePicker.getCurrentMinute() : 0, 0);
            // getInstance carries the current milliseconds; clearing them makes two identical
            // picks give equal values.
            day.set(Calendar.MILLISECOND, 0);
            setResult(RESULT_OK, new Intent().putExtra("calendarDay", day));
            finish();
        });
    }
}

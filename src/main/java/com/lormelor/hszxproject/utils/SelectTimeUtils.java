/*
 * Shows a non-looping date wheel from 1990-01-01 to 2100-12-31, opened on today's date, and passes
 * the picked day to the listener as year, month and day joined with dashes.
 */
package com.lormelor.hszxproject.utils;

import android.app.Activity;

import java.util.Calendar;

import cn.addapp.pickers.picker.DatePicker;

/**
 * Date picker for a date such as a licence's validity; the listener gets "yyyy-MM-dd".
 */
public class SelectTimeUtils {

    public interface OnSelectTimeListener {
        void onSelectTime(String time);
    }

    public static void showSelectTime(Activity activity, final OnSelectTimeListener listener) {
        Calendar today = Calendar.getInstance();
        DatePicker picker = new DatePicker(activity);
        picker.setCanLoop(false);
        picker.setTopPadding(15);
        picker.setRangeStart(1990, 1, 1);
        picker.setRangeEnd(2100, 12, 31);
        // Calendar months count from 0, so one is added to match the picker's 1-based months. In
        // March, MONTH is 2 and the wheel opens on 3.
        picker.setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                listener.onSelectTime(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }
}

/*
 * Part of the stand-in for the picker library cn.addapp.pickers (not served by any registry): the
 * wheels of the date pickers, year, month and day (and hour and minute for DateTimePicker), kept
 * within the range given and shown as text, months, days, hours and minutes with two digits.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

abstract class DateWheelPicker extends WheelPicker {
    static final int YEAR = 0;
    static final int MONTH = 1;
    static final int DAY = 2;
    static final int HOUR = 3;
    static final int MINUTE = 4;

    private final boolean withTime;
    private int startYear;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth = 1;
    private int selectedDay = 1;
    private int selectedHour;
    private int selectedMinute;

    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();
    private final List<String> days = new ArrayList<>();

    DateWheelPicker(Activity activity, boolean withTime) {
        super(activity);
        this.withTime = withTime;
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        startYear = thisYear - 50;
        endYear = thisYear + 50;
        selectedYear = thisYear;
    }

    /** A wheel was turned to the value at index. */
    abstract void onWheeled(int wheel, int index, String value);

    void setRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    void setStart(int year, int month, int day) {
        setRange(year, month, day, endYear, endMonth, endDay);
    }

    void setEnd(int year, int month, int day) {
        setRange(startYear, startMonth, startDay, year, month, day);
    }

    void setSelected(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        return twoDigits(selectedDay);
    }

    String selectedHour() {
        return twoDigits(selectedHour);
    }

    String selectedMinute() {
        return twoDigits(selectedMinute);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    void makeWheels(LinearLayout row) {
        yearWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = Integer.parseInt(years.get(newVal));
                fillMonths();
                onWheeled(YEAR, newVal, getSelectedYear());
            }
        });
        monthWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = Integer.parseInt(months.get(newVal));
                fillDays();
                onWheeled(MONTH, newVal, getSelectedMonth());
            }
        });
        dayWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = Integer.parseInt(days.get(newVal));
                onWheeled(DAY, newVal, getSelectedDay());
            }
        });
        if (withTime) {
            NumberPicker hourWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selectedHour = newVal;
                    onWheeled(HOUR, newVal, selectedHour());
                }
            });
            setWheelValues(hourWheel, numbers(0, 23), selectedHour);
            NumberPicker minuteWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selectedMinute = newVal;
                    onWheeled(MINUTE, newVal, selectedMinute());
                }
            });
            setWheelValues(minuteWheel, numbers(0, 59), selectedMinute);
        }
        selectedYear = clamp(selectedYear, startYear, endYear);
        years.clear();
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        setWheelValues(yearWheel, years, selectedYear - startYear);
        fillMonths();
    }

    /** Months of the selected year within the range; keeps the selected month inside them. */
    private void fillMonths() {
        int first = selectedYear == startYear ? startMonth : 1;
        int last = selectedYear == endYear ? endMonth : 12;
        selectedMonth = clamp(selectedMonth, first, last);
        months.clear();
        months.addAll(numbers(first, last));
        setWheelValues(monthWheel, months, selectedMonth - first);
        fillDays();
    }

    /** Days of the selected month within the range; keeps the selected day inside them. */
    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        int first = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selectedYear == endYear && selectedMonth == endMonth) {
            last = Math.min(last, endDay);
        }
        selectedDay = clamp(selectedDay, first, last);
        days.clear();
        days.addAll(numbers(first, last));
        setWheelValues(dayWheel, days, selectedDay - first);
    }

    private static List<String> numbers(int first, int last) {
        List<String> values = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            values.add(twoDigits(i));
        }
        return values;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}

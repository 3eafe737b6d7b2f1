/*
 * Stand-in for cn.addapp.pickers.picker.DatePicker of the picker library (not served by any
 * registry): a dialog with year, month and day wheels that reports the date picked.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;

public class DatePicker extends DateWheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        super(activity, false);
    }

    public void setRangeStart(int year, int month, int day) {
        setStart(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        setEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelected(year, month, day, 0, 0);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    @Override
    void onWheeled(int wheel, int index, String value) {
        if (wheelListener == null) {
            return;
        }
        switch (wheel) {
            case YEAR:
                wheelListener.onYearWheeled(index, value);
                break;
            case MONTH:
                wheelListener.onMonthWheeled(index, value);
                break;
            default:
                wheelListener.onDayWheeled(index, value);
                break;
        }
    }

    @Override
    void onSubmit() {
        if (pickListener != null) {
            pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}

/*
 * Stand-in for cn.addapp.pickers.picker.DateTimePicker of the picker library (not served by any
 * registry): a dialog with year, month, day, hour (24-hour) and minute wheels that reports the
 * date and time picked.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;

public class DateTimePicker extends DateWheelPicker {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);

        void onHourWheeled(int index, String hour);

        void onMinuteWheeled(int index, String minute);
    }

    private OnYearMonthDayTimePickListener pickListener;
    private OnWheelListener wheelListener;

    /**
     * @param timeMode how hours are shown; the app always passes 3, the 24-hour clock, the only
     *                 mode this picker has
     */
    public DateTimePicker(Activity activity, int timeMode) {
        super(activity, true);
    }

    public void setDateRangeStart(int year, int month, int day) {
        setStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        setEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setSelected(year, month, day, hour, minute);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public String getSelectedHour() {
        return selectedHour();
    }

    public String getSelectedMinute() {
        return selectedMinute();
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
            case DAY:
                wheelListener.onDayWheeled(index, value);
                break;
            case HOUR:
                wheelListener.onHourWheeled(index, value);
                break;
            default:
                wheelListener.onMinuteWheeled(index, value);
                break;
        }
    }

    @Override
    void onSubmit() {
        if (pickListener != null) {
            pickListener.onDateTimePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay(),
                    getSelectedHour(), getSelectedMinute());
        }
    }
}

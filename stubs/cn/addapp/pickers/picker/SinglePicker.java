/*
 * Stand-in for cn.addapp.pickers.picker.SinglePicker of the picker library (not served by any
 * registry): a dialog with one wheel that lists the choices (as their toString()) and reports the
 * one picked to an OnItemPickListener. For the missing utils.PickerUtils.onOptionPicker.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    void makeWheels(LinearLayout row) {
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(String.valueOf(item));
        }
        NumberPicker wheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedIndex = newVal;
            }
        });
        setWheelValues(wheel, labels, selectedIndex);
    }

    @Override
    void onSubmit() {
        if (listener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            listener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}

package com.lormelor.hszxproject.utils;

import android.app.Activity;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

/**
 * Pickers shown as dialogs over an activity.
 */
public class PickerUtils {

    /**
     * One wheel listing the given options; the listener gets the one picked.
     */
    public static void onOptionPicker(Activity activity, List<String> options, OnItemPickListener<String> listener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, options);
        // The wheel stops at the first and last option instead of wrapping round.
        picker.setCanLoop(false);
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    /**
     * Province, city and county.
     */
    public static void onAddressPicker(Activity activity, AddressPickTask.Callback callback) {
        // false keeps the county column. onAddressPicker1 passes true for province and city only.
        new AddressPickTask(activity, false, callback).execute();
    }

    /**
     * Province and city only (the county passed to the callback is null).
     */
    public static void onAddressPicker1(Activity activity, AddressPickTask.Callback callback) {
        new AddressPickTask(activity, true, callback).execute();
    }
}

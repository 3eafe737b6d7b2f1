package com.lormelor.hszxproject.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.picker.AddressPicker;

/**
 * Loads the area data (app asset {@value #ASSET_NAME}: a JSON array of provinces
 * {areaId, areaName, cities:[{areaId, areaName, counties:[{id, areaId, areaName}]}]}) off the main
 * thread, then shows the address picker; the callback gets the picked province, city and county
 * (county null when hidden), or onAddressInitFailed when the data cannot be read.
 */
public class AddressPickTask extends AsyncTask<Void, Void, ArrayList<Province>> {

    public static final String ASSET_NAME = "city.json";

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final boolean hideCounty;
    private final Callback callback;

    public AddressPickTask(Activity activity, boolean hideCounty, Callback callback) {
        this.activity = activity;
        this.hideCounty = hideCounty;
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(Void... params) {
        try {
            InputStream in = activity.getAssets().open(ASSET_NAME);
            // Reads the whole asset into memory, then decodes it as UTF-8 before parsing.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new Gson().fromJson(out.toString("UTF-8"), new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        // The activity may have closed while the file was being read. The result is then dropped,
        // and neither callback runs.
        if (activity.isFinishing()) {
            return;
        }
        // An empty array is reported the same way as a read error.
        if (provinces == null || provinces.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, provinces);
        picker.setHideCounty(hideCounty);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                callback.onAddressPicked(province, city, county);
            }
        });
        picker.show();
    }
}

/*
 * Stand-in for cn.addapp.pickers.picker.AddressPicker of the picker library (not served by any
 * registry): a dialog with province, city and county wheels over the area data given, reporting
 * the three picked (the county is null when it is hidden or the city has none). For the missing
 * utils.PickerUtils / AddressPickTask.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public class AddressPicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private boolean hideCounty;
    private OnAddressPickListener listener;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;

    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** Shows only the province and city wheels. */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    private List<City> cities() {
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex).getCities() : Collections.<City>emptyList();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cityIndex < cities.size() ? cities.get(cityIndex).getCounties() : Collections.<County>emptyList();
    }

    private static List<String> names(List<?> areas) {
        List<String> names = new ArrayList<>();
        for (Object area : areas) {
            names.add(String.valueOf(area));
        }
        return names;
    }

    @Override
    void makeWheels(LinearLayout row) {
        NumberPicker provinceWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                cityIndex = 0;
                countyIndex = 0;
                fillCities();
            }
        });
        cityWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                countyIndex = 0;
                fillCounties();
            }
        });
        if (!hideCounty) {
            countyWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    countyIndex = newVal;
                }
            });
        }
        setWheelValues(provinceWheel, names(provinces), provinceIndex);
        fillCities();
    }

    private void fillCities() {
        setWheelValues(cityWheel, names(cities()), cityIndex);
        fillCounties();
    }

    private void fillCounties() {
        if (countyWheel != null) {
            setWheelValues(countyWheel, names(counties()), countyIndex);
        }
    }

    @Override
    void onSubmit() {
        if (listener == null || provinceIndex >= provinces.size()) {
            return;
        }
        List<City> cities = cities();
        City city = cityIndex < cities.size() ? cities.get(cityIndex) : null;
        List<County> counties = counties();
        County county = !hideCounty && countyIndex < counties.size() ? counties.get(countyIndex) : null;
        listener.onAddressPicked(provinces.get(provinceIndex), city, county);
    }
}

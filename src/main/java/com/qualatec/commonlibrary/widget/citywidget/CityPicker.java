/*
 * Three side-by-side NumberPickers for province, city and county, fed from a JSON resource whose
 * top-level keys are provinces, each mapping to an object whose keys are cities and whose values
 * are arrays of county names. The constructor parses the resource and fills the province picker,
 * then showCities fills cities and, through showCounties, counties. Changing the province refills
 * both lower pickers at their first item, and changing the city refills counties the same way. The
 * getters read each list at its picker's current index.
 */
package com.qualatec.commonlibrary.widget.citywidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.qualatec.commonlibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 省市区三级联动选择器，数据在res/raw/city_data.json
 */
public class CityPicker extends LinearLayout {

    /**
     * The selection a new picker opens on; callers set these before it is built.
     */
    public static String province;
    public static String city;
    public static String town;

    /**
     * Parsed anew by every instance; each list below must match the entries its picker shows,
     * since the getters index into them.
     */
    private final JSONObject mData;
    private final NumberPicker mProvincePicker;
    private final NumberPicker mCityPicker;
    private final NumberPicker mCountyPicker;
    private final List<String> mProvinces;
    private List<String> mCities;
    private List<String> mCounties;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mData = load(context);
        mProvincePicker = addPicker();
        mCityPicker = addPicker();
        mCountyPicker = addPicker();
        // Must be set before showCities, which reads the chosen province through getProvince.
        mProvinces = names(mData);
        fill(mProvincePicker, mProvinces, province);
        // The static city and town are used only here; the listeners pass null, so a changed
        // parent selects its first child.
        showCities(city, town);
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(null, null);
            }
        });
        mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCounties(null);
            }
        });
    }

    public String getProvince() {
        return mProvinces.get(mProvincePicker.getValue());
    }

    public String getCity() {
        return mCities.get(mCityPicker.getValue());
    }

    public String getCounty() {
        return mCounties.get(mCountyPicker.getValue());
    }

    private void showCities(String selectedCity, String selectedCounty) {
        try {
            mCities = names(mData.getJSONObject(getProvince()));
        } catch (JSONException e) {
            // A missing key or wrong structure in the data ends in an IllegalStateException
            // instead of an empty picker.
            throw new IllegalStateException(e);
        }
        fill(mCityPicker, mCities, selectedCity);
        showCounties(selectedCounty);
    }

    private void showCounties(String selectedCounty) {
        mCounties = new ArrayList<>();
        try {
            JSONArray counties = mData.getJSONObject(getProvince()).getJSONArray(getCity());
            for (int i = 0; i < counties.length(); i++) {
                mCounties.add(counties.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        fill(mCountyPicker, mCounties, selectedCounty);
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setWrapSelectorWheel(false);
        // Keeps focus off the picker's inner text field, so values change by scrolling, not
        // typing.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Shows the items and selects the given one, or the first when it is not among them.
     */
    private static void fill(NumberPicker picker, List<String> items, String selected) {
        // Clearing the old labels first lets the range change without being checked against a
        // label array of a different length; an empty list gives a max of -1, which NumberPicker
        // rejects.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.size() - 1);
        picker.setDisplayedValues(items.toArray(new String[0]));
        // indexOf gives -1 for null or an unknown name, which becomes 0.
        picker.setValue(Math.max(items.indexOf(selected), 0));
    }

    private static List<String> names(JSONObject object) {
        List<String> names = new ArrayList<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            names.add(it.next());
        }
        return names;
    }

    private static JSONObject load(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.city_data)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

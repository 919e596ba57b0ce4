// Replacement for CityPickerView's citylist CityListLoader (library not served): cities read from res/raw/city_data.json.
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.qualatec.commonlibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CityListLoader {

    private static final CityListLoader INSTANCE = new CityListLoader();

    /** The prefecture-level cities in file order; a city's id is its position, counted from 1. */
    private List<CityInfoBean> mCities;

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void loadCityData(Context context) {
        if (mCities != null) {
            return;
        }
        // Municipalities list their districts under "市辖区" (and "县"): the municipality is the city.
        // Counties governed by the province directly count as cities.
        Set<String> names = new LinkedHashSet<>();
        try (InputStream in = context.getResources().openRawResource(R.raw.city_data)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject provinces = new JSONObject(out.toString("UTF-8"));
            for (Iterator<String> p = provinces.keys(); p.hasNext(); ) {
                String province = p.next();
                JSONObject cities = provinces.getJSONObject(province);
                for (Iterator<String> c = cities.keys(); c.hasNext(); ) {
                    String city = c.next();
                    if (city.equals("市辖区") || city.equals("县")) {
                        names.add(province);
                    } else if (city.endsWith("直辖县级行政区划")) {
                        JSONArray counties = cities.getJSONArray(city);
                        for (int i = 0; i < counties.length(); i++) {
                            names.add(counties.getString(i));
                        }
                    } else {
                        names.add(city);
                    }
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        List<CityInfoBean> list = new ArrayList<>();
        for (String name : names) {
            list.add(new CityInfoBean(String.valueOf(list.size() + 1), name));
        }
        mCities = list;
    }

    public synchronized List<CityInfoBean> getCityList(Context context) {
        loadCityData(context);
        return mCities;
    }
}

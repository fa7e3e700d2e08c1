// Stand-in for the lljjcoder city list library, CMBC fork (not served by the package registry): only the members this app calls.
// Loads the provinces and their cities from china_city_data.json beside it.
package com.lljjcodercmbc.style.citylist.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcodercmbc.style.citylist.bean.CityInfoBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityListLoader {

    private static final String DATA_FILE = "china_city_data.json";

    private static final CityListLoader INSTANCE = new CityListLoader();

    private List<Province> provinces = new ArrayList<>();

    private CityListLoader() {
    }

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    /** Reads the bundled city data, replacing what was loaded before; context is not needed. */
    public void loadCityData(Context context) {
        InputStream in = CityListLoader.class.getResourceAsStream(DATA_FILE);
        if (in == null) {
            throw new IllegalStateException(DATA_FILE + " is missing beside " + CityListLoader.class);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    /** The cities of every province, in the order of the data file. */
    public List<CityInfoBean> getCities() {
        List<CityInfoBean> all = new ArrayList<>();
        for (Province province : provinces) {
            all.addAll(province.cities);
        }
        return all;
    }

    /** One province of the data file with its cities. */
    private static final class Province {
        String divisionCode;
        String divisionName;
        List<CityInfoBean> cities;
    }
}

// Stand-in for the second city list copy's picker screen (not served by the package registry), under the route the app opens.
// Lists the cities that its CityListLoader loaded and returns the picked one as "cityinfo" (a CityInfoBean).
package com.lljjcodercmbc.style.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lljjcodercmbc.style.citylist.bean.CityInfoBean;
import com.lljjcodercmbc.style.citylist.utils.CityListLoader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_citypicker_cmbc/CityListSelectActivity")
public class CityListSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<CityInfoBean> cities = CityListLoader.getInstance().getCities();
        List<String> names = new ArrayList<>();
        for (CityInfoBean city : cities) {
            names.add(city.getDivisionName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("cityinfo", cities.get(position)));
            finish();
        });
        setContentView(list);
    }
}

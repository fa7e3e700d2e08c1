// Stand-in for the city list library's picker screen (not served by the package registry), under the route the app opens.
// Lists the cities that CityListLoader loaded, marks the current one ("currCity") and returns the picked one as "cityinfo".
package com.lljjcoder.style.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.weldadex.network.vo.CityInfoBeanVo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_citypicker/CityListSelectActivity")
public class CityListSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<CityListLoader.Area> cities = CityListLoader.getInstance().getCities();
        List<String> names = new ArrayList<>();
        for (CityListLoader.Area city : cities) {
            names.add(city.getName());
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        int current = names.indexOf(getIntent().getStringExtra("currCity"));
        if (current >= 0) {
            list.setItemChecked(current, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            CityListLoader.Area city = cities.get(position);
            setResult(RESULT_OK, new Intent().putExtra("cityinfo", new CityInfoBeanVo(city.getName(), city.getCode())));
            finish();
        });
        setContentView(list);
    }
}

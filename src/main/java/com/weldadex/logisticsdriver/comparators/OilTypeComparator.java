/*
 * Sorts oil types in ascending order by the integer parsed from getType. A non-numeric or null
 * value makes parseInt throw NumberFormatException.
 */
package com.weldadex.logisticsdriver.comparators;

import com.weldadex.network.vo.OilTypeVo;

import java.util.Comparator;

public class OilTypeComparator implements Comparator<OilTypeVo> {
    @Override
    public int compare(OilTypeVo oilTypeVo1, OilTypeVo oilTypeVo2) {
        return Integer.parseInt(oilTypeVo1.getType()) - Integer.parseInt(oilTypeVo2.getType());
    }
}

/*
 * Sorts oil numbers in ascending order by the integer parsed from getOilNo. A non-numeric or null
 * value makes parseInt throw NumberFormatException.
 */
package com.weldadex.logisticsdriver.comparators;

import com.weldadex.network.vo.OilNumVo;

import java.util.Comparator;

public class OilNoComparator implements Comparator<OilNumVo> {
    @Override
    public int compare(OilNumVo oilNumVo1, OilNumVo oilNumVo2) {
        return Integer.parseInt(oilNumVo1.getOilNo()) - Integer.parseInt(oilNumVo2.getOilNo());
    }
}

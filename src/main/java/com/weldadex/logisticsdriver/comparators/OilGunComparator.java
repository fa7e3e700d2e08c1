/*
 * Sorts oil guns in ascending order by the integer parsed from getOilGun. A non-numeric or null
 * value makes parseInt throw NumberFormatException.
 */
package com.weldadex.logisticsdriver.comparators;

import com.weldadex.network.vo.OilGunVo;

import java.util.Comparator;

public class OilGunComparator implements Comparator<OilGunVo> {
    @Override
    public int compare(OilGunVo oilGunVo1, OilGunVo oilGunVo2) {
        return Integer.parseInt(oilGunVo1.getOilGun()) - Integer.parseInt(oilGunVo2.getOilGun());
    }
}

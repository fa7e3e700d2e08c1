package com.weldadex.logisticsdriver.utils;

import com.valsavan.base.app.App;

import java.math.BigDecimal;

public class MathUtil {

    /**
     * 按指定小数位数四舍五入后用字符串资源格式化
     *
     * @param hold    保留的小数位数
     * @param value   数值，为 null 时返回 "0"
     * @param pattern 格式字符串资源 id
     * @return 格式化后的字符串
     */
    public static String scaleValue(int hold,Double value, int pattern) {
        // null returns the literal "0", skipping the pattern entirely.
        if (value==null){
            return "0";
        }
        BigDecimal bg = new BigDecimal(value.doubleValue());
        double result = bg.setScale(hold, BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.format(App.instance.getResources().getString(pattern), result);
    }
}

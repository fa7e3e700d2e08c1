package com.baidu.bean;

/**
 * The vehicle licence OCR answer as Gson reads it: each field under words_result carries the words
 * read for it (dates as yyyyMMdd).
 */
public class VehicleBean {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * These fields reuse DriverBean's words holder. The field names must match the answer's
         * keys exactly, or Gson leaves them null.
         */
        private DriverBean.WordsBean 车辆识别代号;
        private DriverBean.WordsBean 注册日期;
        private DriverBean.WordsBean 发证日期;
        private DriverBean.WordsBean 使用性质;
        private DriverBean.WordsBean 所有人;
        private DriverBean.WordsBean 品牌型号;

        public DriverBean.WordsBean get车辆识别代号() {
            return 车辆识别代号;
        }

        public DriverBean.WordsBean get注册日期() {
            return 注册日期;
        }

        public DriverBean.WordsBean get发证日期() {
            return 发证日期;
        }

        public DriverBean.WordsBean get使用性质() {
            return 使用性质;
        }

        public DriverBean.WordsBean get所有人() {
            return 所有人;
        }

        public DriverBean.WordsBean get品牌型号() {
            return 品牌型号;
        }
    }
}

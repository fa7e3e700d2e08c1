package com.baidu.bean;

/**
 * The driving licence OCR answer as Gson reads it: each field under words_result carries the words
 * read for it (dates as yyyyMMdd).
 */
public class DriverBean {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * Gson matches these field names to the JSON keys exactly. Renaming a field leaves it
         * null. A key missing from the answer also gives null.
         */
        private WordsBean 准驾车型;
        private WordsBean 有效期限;
        private WordsBean 至;
        private WordsBean 初次领证日期;

        public WordsBean get准驾车型() {
            return 准驾车型;
        }

        public WordsBean get有效期限() {
            return 有效期限;
        }

        public WordsBean get至() {
            return 至;
        }

        public WordsBean get初次领证日期() {
            return 初次领证日期;
        }
    }

    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}

package com.weldadex.network.vo;

import java.util.List;

/**
 * One page of account bill entries.
 */
public class BillVo {

    private int pageNum;
    /**
     * Comparing pageNum with pages tells whether more pages remain: with pageNum 3 and pages 3,
     * the list is at its end.
     */
    private int pages;
    private List<Bill> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<Bill> getList() {
        return list;
    }

    /**
     * One bill entry. type is R, T, W or B; chgFlag "1" marks an incoming amount.
     */
    public static class Bill {

        private String type;
        private String chgFlag;
        private String createTime;
        /**
         * amt is a string and carries no sign. chgFlag tells incoming from outgoing.
         */
        private String amt;

        public String getType() {
            return type;
        }

        public String getChgFlag() {
            return chgFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmt() {
            return amt;
        }
    }
}

/*
 * Holds a response split into a data part carrying one skipUrl string and a result part carrying
 * req_code and req_msg strings, each reached through plain getters and setters.
 */
package com.weldadex.network.vo;

public class AgreementVo {

    private DataBean data;
    private ResultBean result;

    public DataBean getData() {
        return data;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an AgreementVo instance; getData returns
     * null until setData is called.
     */
    public static class DataBean {

        private String skipUrl;

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }
    }

    public static class ResultBean {

        private String req_code;
        private String req_msg;

        public String getReq_code() {
            return req_code;
        }

        public String getReq_msg() {
            return req_msg;
        }

        public void setReq_code(String req_code) {
            this.req_code = req_code;
        }

        public void setReq_msg(String req_msg) {
            this.req_msg = req_msg;
        }
    }
}

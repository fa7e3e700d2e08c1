package com.weldadex.network.paramvo;

/**
 * Dictionary lookup request (for example dictCode "VEHICLE_TYPE"), sent as JSON.
 */
public class DictParamVo {

    /**
     * dictCode picks the dictionary, and each entry comes back as a DictVo.
     */
    private String dictCode;

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }
}

package com.weldadex.network.vo;

/**
 * One selectable oil type ("1", "2" or "3") with its display name, built on the device.
 */
public class OilTypeVo {

    private String type;
    private String typeName;
    /**
     * Starts false on a new instance; the picker sets it through setSel.
     */
    private boolean sel;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSel() {
        return sel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}

/*
 * Stand-in for cn.addapp.pickers.entity.County of the picker library (not served by any
 * registry): a county (district) of the address picker's area data. Besides its area code it
 * has the numeric id the server knows it by, as a string.
 */
package cn.addapp.pickers.entity;

public class County {
    private String id;
    private String areaId;
    private String areaName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}

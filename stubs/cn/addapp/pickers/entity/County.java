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

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}

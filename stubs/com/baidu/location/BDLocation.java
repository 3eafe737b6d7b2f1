/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: one position
 * fix with its address.
 */
package com.baidu.location;

public class BDLocation {
    /** A fix from GPS. */
    public static final int TypeGpsLocation = 61;
    /** The location server failed: no position. */
    public static final int TypeServerError = 167;

    private int locType = TypeGpsLocation;
    private float radius;
    private float direction;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String street;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        locType = other.locType;
        radius = other.radius;
        direction = other.direction;
        latitude = other.latitude;
        longitude = other.longitude;
        province = other.province;
        city = other.city;
        district = other.district;
        street = other.street;
    }

    public int getLocType() {
        return locType;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}

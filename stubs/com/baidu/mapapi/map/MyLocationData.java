/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the device position
 * shown on the map.
 */
package com.baidu.mapapi.map;

public class MyLocationData {
    public final double latitude;
    public final double longitude;

    MyLocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static class Builder {
        private double latitude;
        private double longitude;

        public Builder() {
        }

        /** The plain map draws no accuracy circle. */
        public Builder accuracy(float accuracy) {
            return this;
        }

        /** The plain map draws no direction arrow. */
        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude, longitude);
        }
    }
}

/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the centre and zoom of
 * a map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    /** The centre; null until something sets it. */
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private float zoom = 12f;

        public Builder() {
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** A status without a centre: applied to a map, it keeps the map's centre. */
        public MapStatus build() {
            return new MapStatus(null, zoom);
        }
    }
}

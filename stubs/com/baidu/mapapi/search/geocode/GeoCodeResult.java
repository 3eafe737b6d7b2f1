/*
 * Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which no registry serves: the
 * answer to an address-to-point search, which the app never makes (so the stand-in never answers one).
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}

/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: the listener
 * base class of the newer SDK versions; a LocationClient takes it like a BDLocationListener.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}

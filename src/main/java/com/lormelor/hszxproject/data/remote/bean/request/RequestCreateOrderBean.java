/*
 * Holds one carItems string list; the setter keeps the caller's list itself, so later changes to
 * that list show through here.
 */
package com.lormelor.hszxproject.data.remote.bean.request;

import java.util.ArrayList;

public class RequestCreateOrderBean {

    private ArrayList<String> carItems;

    public ArrayList<String> getCarItems() {
        return carItems;
    }

    public void setCarItems(ArrayList<String> carItems) {
        this.carItems = carItems;
    }
}

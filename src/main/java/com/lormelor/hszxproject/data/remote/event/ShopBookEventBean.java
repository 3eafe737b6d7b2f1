/*
 * Serializable holder of five public int fields, which callers set and read directly.
 */
package com.lormelor.hszxproject.data.remote.event;

import java.io.Serializable;

public class ShopBookEventBean implements Serializable {

    public int type;

    public int status;

    public int shopBookingId;

    public int userId;

    public int userType;

}

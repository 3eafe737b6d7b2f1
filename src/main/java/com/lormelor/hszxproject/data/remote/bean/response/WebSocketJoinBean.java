/*
 * Holds a visit notice received over the websocket: a message, a count of people and the visitor's
 * name.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * 来访bean
 */
public class WebSocketJoinBean {

    /**
     * This field is private and has no accessor here, so other classes cannot read it.
     */
    private int type;
    public String joinMsg;
    public int joinPeoples;
    public String joinUserName;

}

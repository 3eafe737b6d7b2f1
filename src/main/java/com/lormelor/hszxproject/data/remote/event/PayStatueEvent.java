/*
 * Plain holder pairing a public int result code with a message string.
 */
package com.lormelor.hszxproject.data.remote.event;

public class PayStatueEvent {

    /**
     * 支付结果
     */
    public int result;
    public String message;
}

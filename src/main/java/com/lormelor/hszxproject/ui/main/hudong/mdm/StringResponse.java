/*
 * Server reply holding a numeric code, a message, and a string payload in data.
 */
package com.lormelor.hszxproject.ui.main.hudong.mdm;

public class StringResponse {

    public int statusCode=-1;
    /**
     * Defaults to -1, so an unset code never passes the code==0 checks.
     */
    public int code=-1;
    private String data;
    public String message;
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


}

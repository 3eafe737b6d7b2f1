/*
 * One selectable pay option with title, imgId and type; checkFlag starts false.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

public class MarketPayBean {
    public String title;
    public int imgId;
    public int type;
    public boolean checkFlag = false;
}

package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

/**
 * One home page section config from the server.
 */
public class MainDataBean {


    /**
     * code : string
     * css :
     * display : 0
     * id : 0
     * link :
     * name : string
     * pageSize : 0
     * subConfigs : [{"images":[{"type":0,"url":""}]}]
     * titleHeight : 0
     * type : 0
     * weight : 0
     */
    public String name;
    public String css;
    public String code;
    public String link;
    public int display;
    public int id;
    public int titleHeight;
    public int type;
    public int weight;
    public int pageSize;
    public ArrayList<SubConfig> subConfigs;

    public static class SubConfig {
        /**
         * images : [{"type":0,"url":""}]
         */
        public ArrayList<ImageBean> images;
    }

    public static class ImageBean {
        /**
         * type : 0
         * url :
         */
        public int type;
        public String url;
    }
}

/*
 * Holds user name, head image, earnings and publics strings, plus banner and navigation groups
 * that share the NavigationC shape. That shape is a list of SubConfig items, each with a title, a
 * url and a list of typed images.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

public class HomeDatasBean {

    /**
     * userName : string
     * headImg : string
     * earnings : 0
     * publics : 0
     * banner : {"subConfigs":[{"images":[{"type":0,"url":""}],"title":"","url":""}]}
     * navigation : {"subConfigs":[{"images":[{"type":0,"url":""}],"title":"","url":""}]}
     */

    public String userName;
    public String headImg;
    /**
     * earnings and publics are strings, so numeric use needs parsing first.
     */
    public String earnings;
    public String publics;
    /**
     * banner and navigation share one type, so code that reads one can read the other.
     */
    public NavigationC banner;
    public NavigationC navigation;

    public static class NavigationC {
        /**
         * subConfigs : [{"images":[{"type":0,"url":""}],"title":"","url":""}]
         */

        public ArrayList<SubConfig> subConfigs;
    }

    public static class SubConfig {
        /**
         * images : [{"type":0,"url":""}]
         * title :
         * url :
         */

        public ArrayList<ImageBean> images;
        public String title;
        public String url;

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

/*
 * Nested public-field holders for version data with no logic: agent leads to anzhuo, which holds
 * one VersionBean per app market, each with a version, a note, a download url and an update flag.
 * Reference fields stay null until assigned.
 */
package com.lormelor.hszxproject.data.remote.bean;

public class AppVersionBean {

    public PublicBean agent;

    public static class PublicBean {

        public AndroidBean anzhuo;


    }

    public static class AndroidBean {

        /**
         * 腾讯应用宝
         */
        public VersionBean tencent;
        /**
         * 360市场
         */
        public VersionBean se360;
        /**
         * 华为市场
         */
        public VersionBean huawei;
        /**
         * oppo市场
         */
        public VersionBean oppo;
        /**
         * Vivo市场
         */
        public VersionBean vivo;
        /**
         * 小米市场
         */
        public VersionBean mi;
    }

    public static class VersionBean {

        public String version;
        public String comment;
        public String url;
        public boolean isUpdate;
    }
}

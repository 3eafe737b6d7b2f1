package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * Update check result; build and version come as strings, so any number compare must parse them
 * first.
 */
public class FirUpdateBean {


    /**
     * build : 2
     * changelog : string
     * direct_install_url : string
     * install_url : string
     * installUrl : string
     * name : string
     * update_url : string
     * version : string
     * versionShort : string
     */

    public String build;
    public String changelog;
    public String direct_install_url;
    public String install_url;
    public String installUrl;
    public String name;
    public String update_url;
    public String version;
    public String versionShort;

}

/*
 * Contract for a single callback that logs the current user out.
 */
package com.lormelor.hszxproject.data.remote.api;

public interface IGlobalManager {

    /**
     * 退出登录
     */
    void exitLogin();
}

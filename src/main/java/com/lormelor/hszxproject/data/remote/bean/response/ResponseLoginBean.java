/*
 * Holds the login result: token, user id and type, shopkeeper flag, two game-race role flags and
 * the user's profile. The fields are public and also have getters, and only isGameRaceGoodsRole
 * has a setter.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;

/**
 *  登录响应bean
 */

public class ResponseLoginBean implements Serializable {

    public String token;
    public int userId;
    public int userType;
    public int shopkeeper;
    /**
     * The field has the same name as its accessor isGameRaceRole(), which Java allows because
     * fields and methods live in separate namespaces.
     */
    public boolean isGameRaceRole;
    public boolean isGameRaceGoodsRole;
    public UserInfoBean userInfo;

    public boolean isGameRaceGoodsRole() {
        return isGameRaceGoodsRole;
    }

    /**
     * This setter is named for the property gameRaceGoodsRole, not for the field name, so the
     * field is written directly.
     */
    public void setGameRaceGoodsRole(boolean gameRaceGoodsRole) {
        isGameRaceGoodsRole = gameRaceGoodsRole;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isGameRaceRole() {
        return isGameRaceRole;
    }

    public int getShopkeeper() {
        return shopkeeper;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}

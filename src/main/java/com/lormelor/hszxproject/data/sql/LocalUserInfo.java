/*
 * Stores one account's local record as a LitePal row through DataSupport, with static helpers
 * around it. Rows are found by userId, usually together with userType. The login helper updates
 * the first match or inserts a new row, but the profile and link helpers only change a row that
 * already exists, so the login helper must run first. A nonzero otherUserId ties two accounts
 * together, and getLocalUserInfos follows that tie to return every row whose userId or otherUserId
 * equals either account's id.
 */
package com.lormelor.hszxproject.data.sql;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class LocalUserInfo extends DataSupport{

    private String phone;     //电话
    private String pwd;       //密码
    private String xin_accId;
    private String xin_token;
    private String token;       //后台token
    private String userName;  //用户昵称
    private int userId;       //用户id
    private String headUrl;   //用户头像
    private int userType;     //用户类型
    private int sex;          //用户性别
    private int otherUserId;          //关联用户id

    /**
     * Stays 0 unless set; only the first updateLocalUserInfo overload writes it.
     */
    private int thyType = 0; //第三方登录类型

    public int getThyType() {
        return thyType;
    }

    public void setThyType(int thyType) {
        this.thyType = thyType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getXin_accId() {
        return xin_accId;
    }

    public void setXin_accId(String xin_accId) {
        this.xin_accId = xin_accId;
    }

    public String getXin_token() {
        return xin_token;
    }

    public void setXin_token(String xin_token) {
        this.xin_token = xin_token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(int otherUserId) {
        this.otherUserId = otherUserId;
    }

    /**
     * Matches on both userId and userType, turning the ints into query strings by concatenation:
     * userId 12 and userType 1 bind "12" and "1". Only the first match is rewritten, and any
     * further duplicates stay as they were. With no match a new row is saved. Name, head URL, sex
     * and otherUserId are not touched here, so on insert they keep their field defaults (null or
     * 0).
     */
    public static void updateLocalUserInfo(int thyType, int userId, String token, int userType, String phone, String pwd){
        List<LocalUserInfo> localUserInfoList = DataSupport.where("userId = ? and userType = ?", ""+userId, ""+userType).find(LocalUserInfo.class);
        if(localUserInfoList != null&&localUserInfoList.size()>0){
            LocalUserInfo localUserInfo = localUserInfoList.get(0);
            localUserInfo.setThyType(thyType);
            localUserInfo.setUserId(userId);
            localUserInfo.setToken(token);
            localUserInfo.setUserType(userType);
            localUserInfo.setPhone(phone);
            localUserInfo.setPwd(pwd);
            localUserInfo.save();
        }else{
            LocalUserInfo localUserInfo = new LocalUserInfo();
            localUserInfo.setThyType(thyType);
            localUserInfo.setUserId(userId);
            localUserInfo.setToken(token);
            localUserInfo.setUserType(userType);
            localUserInfo.setPhone(phone);
            localUserInfo.setPwd(pwd);
            localUserInfo.save();
        }
    }

    /**
     * Looks up by userId alone, so userType does not narrow the match. When no row exists yet the
     * call does nothing, and on a match only otherUserId changes.
     */
    public static void updateLocalUserInfoOtherUserId(int userId, int otherUserId){
        Log.d("SOLON", "updateLocalUserInfoOtherUserId==>"+userId+",otherUserId:"+otherUserId);
        List<LocalUserInfo> localUserInfoList = DataSupport.where("userId = ? ", ""+userId).find(LocalUserInfo.class);
        if(localUserInfoList != null&&localUserInfoList.size()>0){
            LocalUserInfo localUserInfo = localUserInfoList.get(0);
            localUserInfo.setOtherUserId(otherUserId);
            localUserInfo.save();
        }
    }

    /**
     * Writes name, head URL and sex onto the first row matching userId and userType. If no such
     * row exists nothing is saved, so this must follow a login update that created the row.
     */
    public static void updateLocalUserInfo(int userType, int userId, String name, String headImg, int sex){
        List<LocalUserInfo> localUserInfoList = DataSupport.where("userId = ? and userType = ?", ""+userId, ""+userType).find(LocalUserInfo.class);
        if(localUserInfoList != null&&localUserInfoList.size()>0){
            LocalUserInfo localUserInfo = localUserInfoList.get(0);
            localUserInfo.setHeadUrl(headImg);
            localUserInfo.setUserName(name);
            localUserInfo.setSex(sex);
            localUserInfo.save();
        }
    }

    /**
     * Reads the first row for userId and userType only to get its link, then returns the wider
     * group from getLocalUserInfoList. An unknown account gives an empty list rather than null.
     * For example, a row with userId 12 and otherUserId 30 returns every row whose userId or
     * otherUserId is 12 or 30.
     */
    public static List<LocalUserInfo> getLocalUserInfos(int userId, int userType){
        List<LocalUserInfo> localUserInfoList = DataSupport.where("userId = ? and userType = ?", ""+userId, ""+userType).find(LocalUserInfo.class);
        if(localUserInfoList != null&&localUserInfoList.size()>0){
            LocalUserInfo localUserInfo = localUserInfoList.get(0);
            // otherUserId 0 is the int default, which this treats as no linked account.
            if(localUserInfo.getOtherUserId() != 0){
                return getLocalUserInfoList(localUserInfo.getUserId(), localUserInfo.getOtherUserId());
            }else{
                // -1 fills the second pair of placeholders, so that half of the query matches only
                // rows stored with -1 in userId or otherUserId.
                return getLocalUserInfoList(localUserInfo.getUserId(), -1);
            }
        }
        return new ArrayList<LocalUserInfo>();
    }

    /**
     * The four placeholders bind userId, userId, otherUserId and otherUserId in that order, so a
     * row matches when either column equals either id. The result of find is returned as is, with
     * no empty-list fallback of its own.
     */
    public static List<LocalUserInfo> getLocalUserInfoList(int userId, int otherUserId){
        Log.d("SOLON", "getLocalUserInfos==>"+userId);
        List<LocalUserInfo> localUserInfoList = DataSupport.where("userId = ? or otherUserId = ? or userId = ? or otherUserId = ?", ""+userId, ""+userId,""+otherUserId, ""+otherUserId).find(LocalUserInfo.class);

        return localUserInfoList;
    }

}

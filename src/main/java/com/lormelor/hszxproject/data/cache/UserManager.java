/*
 * Holds the signed-in user's session for the whole process, reached through a lazily created
 * singleton. Some fields are mirrored to storage through SharePreferenceUtil under CommonKey keys:
 * their setters write both memory and storage, and initCache reads them back. Others, such as
 * userId, userType, loginStatus and the bean objects, live only in memory and are lost with the
 * process. clearcache resets the stored login fields plus the id and type. The static flags are
 * shared switches that other screens set and read.
 */
package com.lormelor.hszxproject.data.cache;

import com.lormelor.hszxproject.data.remote.bean.response.MqConfigBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.lormelor.hszxproject.ui.main.wode.UserInfo;
import com.lormelor.hszxproject.utils.SharePreferenceUtil;
import com.lormelor.hszxproject.utils.StringUtils;

public class UserManager {

    public static final String TAG = UserManager.class.getSimpleName();

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private volatile static UserManager ourInstance = null;

    /**
     * Static and public, so it can be read without the singleton; setToken keeps it and the stored
     * copy in step.
     */
    public static String token;

    private String xin_accId;
    private String xin_token;
    private String pwd;
    private UserInfo userInfo;
    private String phone;
    private int thyType = 0;//hsyp : 0，wx:1, 2:qq, 3:wb

    private int loginStatus;
    private int userId = 0;
    private int userType = -1;//0：超级管理员, 1:阶层运营中心 2:代理商，3:普通用户, 4:游客
    private String userName;
    private String headImg;
    private int shopkeeper = 0;//0：未入驻 1：入驻审核中、2：审核通过、3：审核未通过  4:免审核开店
    public static int shopCarNumber = 0;

    public static boolean isRefreshUserInfo = false;//更新个人中心的个人信息
    public static boolean isRefreshRedpacket = false;//刷新领取的红包
    public static boolean isRefreshNumber = false;//刷新购买淘宝、阶层、拼多多商品
    public static boolean isRefreshUserDeposits = false;//刷新我的团队 所有会员list
    public static boolean isLoadMsgNumber = false;//表示退出时是否需要请求提示消息的数量
    public static int isNeedCheck = 0;//刷新会员列表时会传递过来  - 1表示需要审核，0表示不需要
    public static String playAdvTime = "2018-12-01";


    private boolean isGameRaceRole = false;
    private boolean isGameRaceGoodsRole = false;
    private int shopId;//我的店铺id，用于设置店铺logo和跳转详情等
    private UserInfoBean mUserInfoBean;//用户个人信息
    public MyRegionTotalEarnBean mRegionTotalEarnBean;//我的团队的 收入接口总数-会员商品返现收入、首页还显示 现金米、好省米、推广现金米
    private MqConfigBean mqConfigBean;//七鱼咨询配置信息

    public static UserManager getInstance() {

        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (ourInstance == null) {
            synchronized (UserManager.class) {
                if (ourInstance == null) {
                    ourInstance = new UserManager();
                }
                return ourInstance;
            }
        } else {
            return ourInstance;
        }
    }

    private UserManager() {
    }

    public void initCache() {
        // Missing keys fall back to empty strings, or to "0" for the numeric ones, so a fresh
        // install starts with thyType 0 and shopkeeper 0.
        token = SharePreferenceUtil.getInstance().getString(CommonKey.CACHE_TOKEN, "");
        xin_accId = SharePreferenceUtil.getInstance().getString(CommonKey.CACHE_XIN_ACCID, "");
        xin_token = SharePreferenceUtil.getInstance().getString(CommonKey.CACHE_XIN_TOKEN, "");

        phone = SharePreferenceUtil.getInstance().getString(CommonKey.CACHE_HS_PHONE, "");
        pwd = SharePreferenceUtil.getInstance().getString(CommonKey.CACHE_HS_PWD, "");

        // Integer.parseInt throws on non-numeric text. setThyType and setShopkeeper store only
        // decimal text, so their values parse back.
        thyType = Integer.parseInt(SharePreferenceUtil.getInstance().getString(CommonKey.CACHE_LOGIN_TYPE, "0"));
        shopkeeper = Integer.parseInt(SharePreferenceUtil.getInstance().getString(CommonKey.CACHE_LOGIN_SHOPCOOPER, "0"));

        // Any stored number other than 0 turns the flag on; the setters write "1" or "0".
        isGameRaceRole = StringUtils.parseInt(SharePreferenceUtil.getInstance().getString(CommonKey.KEY_IS_GAME_START, "0")) != 0;
        isGameRaceGoodsRole = StringUtils.parseInt(SharePreferenceUtil.getInstance().getString(CommonKey.KEY_IS_GAME_RACE_START, "0")) != 0;
    }

    public void clearcache() {
        // Game flags, loginStatus, shopId and the bean objects are left untouched here.
        setToken("");
        setXin_token("");
        setXin_accId("");
        // userType is set to -1 before setPhone and setPwd run, so their tourist check passes and
        // the empty phone and password are stored too. With type 4 still set, the stored values
        // would remain.
        setUserType(-1);
        setUserId(0);
        setPhone("");
        setPwd("");
        setThyType(0);
        setShopkeeper(0);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Assigns the static field, since the parameter shadows it.
        UserManager.token = token;
        SharePreferenceUtil.getInstance().putValue(CommonKey.CACHE_TOKEN, token);
    }

    public String getXin_accId() {
        return xin_accId;
    }

    public void setXin_accId(String xin_accId) {
        this.xin_accId = xin_accId;
        SharePreferenceUtil.getInstance().putValue(CommonKey.CACHE_XIN_ACCID, xin_accId);
    }

    public String getXin_token() {
        return xin_token;
    }

    public void setXin_token(String xin_token) {
        this.xin_token = xin_token;
        SharePreferenceUtil.getInstance().putValue(CommonKey.CACHE_XIN_TOKEN, xin_token);
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        //游客是乱输入的，需要保存有效的
        if (userType != 4) {
            SharePreferenceUtil.getInstance().putValue(CommonKey.CACHE_HS_PHONE, phone);
        }
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        //游客是乱输入的，需要保存有效的
        if (userType != 4) {
            SharePreferenceUtil.getInstance().putValue(CommonKey.CACHE_HS_PWD, pwd);
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getThyType() {
        return thyType;
    }

    public void setThyType(int thyType) {
        this.thyType = thyType;
        // Stored as text: thyType 2 is written as "2" and read back by initCache's parseInt.
        SharePreferenceUtil.getInstance().putValue(CommonKey.CACHE_LOGIN_TYPE, thyType + "");
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        // Kept only in memory; changeUserInfo reads it and sets it back after clearcache.
        this.userId = userId;
    }

    /**
     * 0：超级管理员, 1:阶层运营中心 2:代理商，3:普通用户, 4:游客
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserName() {
        // Reads from mUserInfoBean, not from the userName field, so it throws NullPointerException
        // until setmUserInfoBean has been given a bean.
        return mUserInfoBean.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        // Same precondition as getUserName: headImg comes from mUserInfoBean.
        return mUserInfoBean.headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Returns the int status code described on the field, not a boolean.
     */
    public int isShopkeeper() {
        return shopkeeper;
    }

    public void setShopkeeper(int shopkeeper) {
        this.shopkeeper = shopkeeper;
        SharePreferenceUtil.getInstance().putValue(CommonKey.CACHE_LOGIN_SHOPCOOPER, shopkeeper + "");
    }

    public UserInfoBean getmUserInfoBean() {
        return mUserInfoBean;
    }

    public void setmUserInfoBean(UserInfoBean mUserInfoBean) {
        this.mUserInfoBean = mUserInfoBean;
    }

    public boolean isGameRaceRole() {
        return isGameRaceRole;
    }

    public void setGameRaceRole(boolean gameRaceRole) {
        isGameRaceRole = gameRaceRole;
        SharePreferenceUtil.getInstance().putValue(CommonKey.KEY_IS_GAME_START, isGameRaceRole ? "1" : "0");
    }

    public boolean isGameRaceGoodsRole() {
        return isGameRaceGoodsRole;
    }

    public void setGameRaceGoodsRole(boolean gameRaceGoodsRole) {
        isGameRaceGoodsRole = gameRaceGoodsRole;
        SharePreferenceUtil.getInstance().putValue(CommonKey.KEY_IS_GAME_RACE_START, isGameRaceGoodsRole ? "1" : "0");
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public MqConfigBean getMqConfigBean() {
        return mqConfigBean;
    }

    public void setMqConfigBean(MqConfigBean mqConfigBean) {
        this.mqConfigBean = mqConfigBean;
    }
}

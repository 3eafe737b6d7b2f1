/*
 * Collects the app's network addresses and fixed names as static constants: base hosts for HTTP
 * and websocket traffic, endpoint paths that start with a slash and carry no host, response-key
 * names and a few flags. Two static helpers hold the only logic: one builds a folder path under
 * external storage, the other picks a prepay path from a numeric payment type. Each String and
 * boolean here is a compile-time constant, so the Java compiler copies its value into every class
 * that uses it, and a changed value reaches only the classes that are recompiled.
 */
package com.lormelor.hszxproject.data.remote.app;

import android.os.Environment;

public class Const {

    /**
     * 服务器地址
     */
    public static final String BASE_URL = "https://agent.shopapp.example";
    /**
     * A second host alongside BASE_URL; which paths go with which host is decided by the callers,
     * not in this class.
     */
    public static final String BASE_USER_URL = "https://mobile.shopapp.example";
    /**
     * The three live paths share the /live/application/app prefix, so moving that service means
     * editing each of them.
     */
    public static final String LIVE_REQUEST_HOST = "/live/application/app/liveApply";
    public static final String LIVE_REQUEST_HOST_MENT = "/live/application/app/getByAgreement";
    public static final String LIVE_REQUEST_HOST_STATUS = "/live/application/app/getStatus";
    public static final String BASE_WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String WEB_SOCKET_BASE_URL = "ws://websocket.shopapp.example";
    public static final String URL_WEB_SOCKET = WEB_SOCKET_BASE_URL + "/marketing/websocket/";

    //get 请求 返回正确码 key
    public static final String API_RESULT_CODE = "result_code";
    //get 请求 返回错误码提示 key
    public static final String API_RESULT_HINT = "result_hint";

    /**
     * 服务器 通信地址
     */
    public static final String URL_USER_CODE = "/user/msg";//传用户电话号获取注册验证码
    public static final String URL_LOGIN = "/login";
    /**
     * Same path as URL_USER_CODE, so both names reach one endpoint; changing only one of them
     * would split registration-code requests across two paths.
     */
    public static final String URL_REGISTER_CODE = "/user/msg";
    public static final String URL_REGISTER_USER = "/user";
    public static final String URL_RESET_CODE = "/user/forget/msg"; //重置密码验证码
    public static final String URL_RESET_COMMIT = "/user/forget";//提交数据 更改用户密码
    public static final String URL_USER_DETAIL = "/account";
    public static final String URL_HONEY_LIST = "/order/express/myHoney";
    public static final String URL_ACCOUNT_CREDIT = "/account/user/credit";
    /**
     * getPrePayString returns this for type 1; the type 2 path below is this same path with
     * /balance added.
     */
    public static final String URL_CREATE_WISH_ORDER = "/order/express/prePay";
    public static final String URL_USER_GIFTUSERCREDITS = "/account/user/giftUserCredits";
    public static final String URL_EXPRESS_COMPLETE = "/order/express/complete";
    public static final String URL_CREATE_WISH_END_ORDER = "/order/express/prePay/balance";
    /**
     * getPrePayString returns this for type 0 and also for every type it does not recognise.
     */
    public static final String URL_CREATE_WX_ORDER = "/order/prePay";
    public static final String URL_RED_PACKET_GET = "/account/envelope";
    public static final String URL_RED_PRERECHARGE = "/account/redEnvelope/preRecharge";
    public static final String URL_RED_PACKET_SHARE = "/account/sharing";
    public static final String URL_LOGIN_WX = "/login/wx";
    public static final String URL_LOGIN_ALI = "/login/ali";
    public static final String URL_ALI_SINGSTR = "/login/ali/signStr";
    /**
     * 订单相关 通信地址
     */
    public static final String URL_ORDER_LIST = "/order/list";
    /**
     * Unlike the other paths this one already carries a query string, so any further parameter
     * must be joined with & rather than ?.
     */
    public static final String URL_MAIN_DATAS = "/marketing/config/subConfig?code=A001";//获取主页面js配置文件信息
    public static final String URL_GOODS = "/goodsDetail";
    public static final String URL_OTHER_GOODS_DETAIL = "/goods/shop/goodsDetail";
    public static final String URL_ORDER_BUY = "/order/buyNow";
    public static final String URL_HOME_SEARCH = "/search";
    public static final String URL_SETTING_ADDRESS = "/address";
    public static final String URL_ORDER_CONFIRM = "/order/confirm";
    public static final String URL_CREATE_ORDER = "/order";
    public static final String URL_CREATE_THEME = "/marketing/themeActivity/createThemeActivity";

    public static final String URL_GET_ACTIVITY_BY_ID="/marketing/themeActivity/getActivityById";
    public static final String URL_GET_ACTIVITY_PAGE="/marketing/themeActivity/getActivityPage";
    public static final String URL_GET_THEME_PAGE="/marketing/themeActivity/getThemeActivityPage";
    public static final String URL_THEME_SCREENING="/marketing/themeActivity/screening";
    public static final String URL_RED_SCREENING="/marketing/themeActivity/redScreening";
    public static final String URL_GET_CREATE_ACTIVITY="/marketing/themeActivity/createActivity";
    public static final String URL_GAME_RACE="/marketing/gameRace/getGameRaceVo";
    public static final String URL_GET_RACELEASETYPE="/marketing/gameRace/getGameRaceLeaseType";
    public static final String URL_SHOP_GAME_START="/marketing/themeActivity/activity/yjkp/startGame";
    public static final String URL_ENVELOPE_CLICK="/account/envelope/click";
    public static final String URL_GET_APP_VERSION="/marketing/appActivity/getAppVersion";
    public static final String URL_XG_MENT_PAGE = "/marketing/xg/getPushAnnouncementPage";
    public static final String URL_RUN_SUBCONFIG_LIST = "/marketing/config/getSubConfigList";

    public static final String URL_MQ_CONFIG = "/shop/getcond";
    public static final String URL_USER_ADDRESS = "/security/address";
    public static final String URL_ADDRESS_DEFAULT = "/security/address/default";
    /**
     * Add, delete and update all use this same path, so the strings cannot tell them apart; the
     * difference has to come from the request each caller builds.
     */
    public static final String URL_ADD_SHOPCAR = "/order/shoppingCar/item";
    public static final String URL_DELTE_SHOPCAR = "/order/shoppingCar/item";
    public static final String URL_QUERY_SHOPCAR = "/order/shoppingCar";
    public static final String URL_UPDATE_SHOPCAR_NUMBER = "/order/shoppingCar/item";
    //收藏相关的api
    public static final String URL_ADD_COLLECTION = "/order/collection/item";
    public static final String URL_QUERY_COLLECTION = "/order/collection";
    public static final String URL_COLLECTION_LIST = "/collection";
    public static final String URL_ORDER_EXPRESS = "/order/express";
    public static final String URL_INTRGRAL_COOLRUN = "/coolRun";
    public static final String URL_ORDER_DELETE = "/order/cancel";
    //异常订单相关的接口
    public static final String URL_EXCEPTION_DETAIL = "/order/exception";
    public static final String URL_EXCEPTION_APPLY = "/order/exception/apply";
    public static final String URL_EXCEPTION_APPLY_AFTERSALE = "/aftersale";
    public static final String URL_USER_MESSAGE_NUMBER = "/order/user/info";//获取用户头像，积分等信息

    /***是否需要对数据进行加密解密*/
    public static final boolean IsNeedOpenssl = true;
    /**
     * Equals the folder name getExtraDataDir appends, but that method uses its own literal, so
     * changing this does not move the directory.
     */
    public static final String PRODUCT_NAME = "hszx_partner";

    public static final String MAC_TYPE_NAME = "tcn";
    /**
     * 测试机的mac地址
     */
    public static final String MAC_DEV_TEST = "ASDFGH123343233";

    /**
     * 代理商相关接口
     */
    public static final String URL_UPDATE_USER_INGFO="/user/updateAgentUser";
    public static final String URL_GET_USER_PROFILE="/user/getAgentUser";
    public static final String URL_GET_PUBLIC_USER="/agent/getPublicUserPage";
    public static final String URL_GET_USER_QUICK_LOGIN="/user/quick/login";
    public static final String URL_GET_USER_QUICK_CODE = "/user/quick/msg";
    public static final String URL_WITHDRAW_CASH_LOG = "/account/withdrawCashLog/getWithdrawCashLogPage";
    public static final String URL_GET_HOME_DATAS = "/user/getLoginIndexInfo";
    public static final String URL_GET_AGENT_USERPAGE= "/user/getMyAgentUserPage";
    public static final String URL_LOAD_USERLIST= "/user/userList";
    public static final String URL_GET_REGION_BY_ID= "/agent/getMyRegionEarnings";
    public static final String URL_GET_WITHDRAW_TYPE = "/account/agent/getWithdrawTypeList";
    public static final String URL_WITHDRAW_LOG = "/account/withdrawCashLog/createWithdrawCashLog";
    public static final String URL_GET_EARN_DETAIL = "/account/agent/getEarningsDetail";
    public static final String URL_SYSTEM_MESSAGE_PAGE = "/user/getSystemUserMessagePage";
    public static final String URL_GET_REFRESR_DATA = "/user/public/getPublicUserByReferId";
    public static final String URL_GET_TEAM_DATA = "/agent/getMyPublicsNum";
    public static final String URL_CREATE_BANK_CARD = "/user/createBankCard";
    public static final String URL_DELETE_BANK_CARD = "/user/deleteBankCard";
    public static final String URL_GET_CARD_LIST = "/user/getBankCardPage";

    /**
     * Same path as URL_GET_MYEARNINGS below; both names reach one endpoint.
     */
    public static final String URL_GET_PROFIT_DATA = "/agent/getMyEarnings";
    public static final String URL_GET_REGION_PUBLICNUM = "/agent/getMyRegionPublicsNum";
    public static final String URL_GET_REGION_TOTAL = "/agent/getMyRegionTotalEarnings";
    public static final String URL_GET_TRACKPAGE = "/agent/getAgentHistoryTrackPage";
    public static final String URL_GET_MYEARNINGS = "/agent/getMyEarnings";
    public static final String URL_GET_RED_ENVRECORD = "/account/agent/getMyRedEnvRecordPage";
    public static final String URL_GET_MARKET_RED = "/account/agent/getMyRedEnvelopPage";

    public static final String URL_SHOP_REGISTER = "/shop/user/register";
    public static final String URL_SHOP_UPDATE_TOKEN = "/shop/user/updateToken";
    public static final String URL_SHOP_APPLY = "/shop/apply";
    //店铺图片上传
    public static final String URL_SHOP_IMAGE_UPLOAD = "/shop/image/upload";
    public static final String URL_SHOP_IMAGE_REMOVE = "/shop/image/remove";
    public static final String URL_SHOP_LIST_CATEGORY = "/shop/listCategory";
    //店铺详情
    public static final String URL_SHOP_DETAIL = "/shop/baseInfo";
    //店铺详情编辑
    public static final String URL_SHOP_DETAIL_EDIT = "/shop/edit";
    //店铺信息状态--休息或者营业
    public static final String URL_SHOP_STATUS_EDIT = "/shop/status/edit";
    //店铺图片查询
    public static final String URL_SHOP_GET_IMAGES = "/shop/getImages";
    //店铺服务信息
    public static final String URL_SHOP_REVICE_DETAIL = "/shop/shopReview/detail";
    public static final String URL_GET_MARKET_INFO = "/user/getMyMarketingInfo";
    //设置代理商费率
    public static final String URL_SHOP_AGENT_RATE_EDIT = "/shop/agent/rate/edit";
    //期望价格的
    public static final String URL_SHOP_AGENT_RATE_CALCULATEPRICE = "/shop/rate/calculatePrice";

    public static final String URL_SHOP_BOOKING_DETAIL = "/shop/booking/detail";

    public static final String URL_SHOP_PHOTO_SHARE = "/shop/booking/shareShop";

    public static final String URL_SHOP_BOOKING_UPDATESTATUS = "/shop/booking/updateStatus";

    public static final String URL_SHOP_AUDIT_REASON = "/shop/audit/reason";

    public static final String URL_SHOP_COLLECT_LIST = "/shop/collection/getShopCollectionPageList";

    public static final String URL_SHOP_NAVIGATE_SHOP = "/shop/navigate/shop";

    public static final String URL_SHOP_BOOKING_CALCULATEPRICE = "/shop/booking/calculatePrice";

    public static final String URL_SHOP_BOOKING_SUBMITPAYMENT = "/shop/booking/submitPayment";

    /**
     * GET_GROUP and SAVE_GROUP are the same path, so reading and saving a group differ only in how
     * the request is made.
     */
    public static final String GET_GROUP = "/im/group";
    public static final String SAVE_GROUP = "/im/group";
    public static final String UPDATE_PWD = "/user/password";
    public static final String UPDATE_PHONE = "/user/phoneNumber";
    public static final String UPDATE_PHONE_CODE = "/user/phoneNumber/msg";

    /**
     * 获取外部存储数据目录
     */
    public static String getExtraDataDir() {
        // Rebuilt on each call from the external storage root that Environment reports at that
        // moment plus a fixed folder name; a root of /storage/emulated/0 gives
        // /storage/emulated/0/hszx_partner. The folder is not created here.
        return Environment.getExternalStorageDirectory().getPath() + "/hszx_partner";
    }

    /**
     * Maps a payment type to its prepay path: 0 gives /order/prePay, 1 gives /order/express/prePay
     * and 2 gives /order/express/prePay/balance. Any other value, such as 3 or -1, falls through
     * to the last return and gets /order/prePay, the same as 0, so a bad type is never reported.
     */
    public static String getPrePayString(int type) {
        if (type == 0) {
            return URL_CREATE_WX_ORDER;
        } else if (type == 1) {
            return URL_CREATE_WISH_ORDER;
        } else if (type == 2) {
            return URL_CREATE_WISH_END_ORDER;
        }
        return URL_CREATE_WX_ORDER;
    }
}

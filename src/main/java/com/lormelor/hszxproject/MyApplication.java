/*
 * An Application subclass that sets up shared services at process start and offers helpers that
 * end a session. onCreate runs the parent setup and stores the instance for getInstance. It then
 * initializes CommonUtils, Umeng analytics, the Baidu location service and map SDK, and WeChat
 * registration. logOut and changeUserInfo both clear cached user data in UserManager, empty the
 * saved token, log out of NIM, close activities through ActivityCollector and start a new screen.
 * A separate activity list is filled with addActivity and closed with finishAllActivity.
 */
package com.lormelor.hszxproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.helper.baidu.LocationService;
import com.lormelor.hszxproject.ui.login.LoginSpalashActivity;
import com.lormelor.hszxproject.ui.main.wode.usersetting.change.UserChangeActivity;
import com.lormelor.hszxproject.utils.CommonUtils;
import com.mg.mvp.app.ActivityCollector;
import com.netease.nim.demo.NimApplication;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends NimApplication {
    /**
     * Created when the class loads, so the Handler is bound to the Looper of the thread that loads
     * it.
     */
    public static Handler mainHandler = new Handler();
    private static MyApplication instance;
    public static IWXAPI mWxapi;
    public static boolean isUpdateShopCar = false;//监听商品选购，更新购物车数量

    public static double lat;//获取的经纬度
    public static double lng;
    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        CommonUtils.init(this);

        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setCatchUncaughtExceptions(true);

        //百度地图和定位
        locationService = new LocationService(getApplicationContext());
        // A failure here is only printed, so startup still goes on to WeChat registration.
        try{
            SDKInitializer.initialize(getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
        }

        registToWX();
    }

    public static MyApplication getInstance() {
        return instance;
    }


    public void logOut() {
        Log.d("SOLON", "logOut == >");
        UserManager.getInstance().clearcache();
        Preferences.saveUserToken("");
        LogoutHelper.logout();

        NIMClient.getService(AuthService.class).logout();
        ActivityCollector.removeAllActivity(false);
        Intent intent = new Intent(this, LoginSpalashActivity.class);
        // Needed because the intent is started from the application context, which has no task of
        // its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void changeUserInfo() {
        // The switch screen lists the saved accounts of the user signed in until now, by its id and type.
        int userId = UserManager.getInstance().getUserId();
        int userType = UserManager.getInstance().getUserType();
        // userId and userType were read above because clearcache resets them to 0 and -1; they are
        // written back afterwards so the extra carries the old id.
        UserManager.getInstance().clearcache();
        UserManager.getInstance().setUserId(userId);
        UserManager.getInstance().setUserType(userType);
        Preferences.saveUserToken("");
        LogoutHelper.logout();

        NIMClient.getService(AuthService.class).logout();
        ActivityCollector.removeAllActivity(false);
        Intent intent = new Intent(this, UserChangeActivity.class);
        intent.putExtra("userId", UserManager.getInstance().getUserId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void registToWX() {
        // The true argument asks the SDK to check the app signature; the same app id is then
        // registered.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private List<Activity> activityList = new ArrayList<>();

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 清理所有的Activity
     */
    public void clearAllActivity() {
        // Only drops the references and leaves the activities open, unlike finishAllActivity.
        activityList.clear();
    }

    /**
     * 退出应用程序
     */
    public void finishAllActivity() {
        for (int i = 0; i < activityList.size(); i++) {
            Activity activity = activityList.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

}

/*
 * Wraps the app's blocking REST calls to the mall backend in one shared client. Each public method
 * builds a request body, sends it through the shared OkHttpUtils instance with an Authorization
 * header read from UserManager, and parses the reply into a result bean. The body is either a
 * Gson-serialized map or bean, or, for the shop endpoints, an RSA-encrypted envelope sent with an
 * extra apikey header. After parsing, most methods pass the status codes to checkToken; on a 401
 * it logs in again with the credentials stored in UserManager, and the caller then resends the
 * same body once with freshly built headers. The login methods store the new token and user
 * profile in UserManager and then load the message-queue config for the user's shop. Each method
 * returns the parsed reply directly, so callers wait on the network.
 */
package com.lormelor.hszxproject.data.remote.api;

import android.content.Intent;
import android.util.Log;

import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.app.Const;
import com.lormelor.hszxproject.data.remote.bean.AppVersionBean;
import com.lormelor.hszxproject.data.remote.bean.BaseHttpResult;
import com.lormelor.hszxproject.data.remote.bean.BaseRsaBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestActivityBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestAgentUserBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestCreateBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestEarningsDetail;
import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestPushAnnouncementBean;
import com.lormelor.hszxproject.data.remote.bean.request.ShareShopLinkBean;
import com.lormelor.hszxproject.data.remote.bean.request.WishListRequestBean;
import com.lormelor.hszxproject.data.remote.bean.response.AddFriendBean;
import com.lormelor.hszxproject.data.remote.bean.response.AddressSelectBean;
import com.lormelor.hszxproject.data.remote.bean.response.AfterSaleDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.AgentPublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderListBean;
import com.lormelor.hszxproject.data.remote.bean.response.GameRaceBean;
import com.lormelor.hszxproject.data.remote.bean.response.GameReleaseBean;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.data.remote.bean.response.HomeDatasBean;
import com.lormelor.hszxproject.data.remote.bean.response.HoneyDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.MarketActivityPageBean;
import com.lormelor.hszxproject.data.remote.bean.response.MarketInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.MarketRedBean;
import com.lormelor.hszxproject.data.remote.bean.response.MarketThemeBean;
import com.lormelor.hszxproject.data.remote.bean.response.MqConfigBean;
import com.lormelor.hszxproject.data.remote.bean.response.MsgNumberBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyCardBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyEarningsDetail;
import com.lormelor.hszxproject.data.remote.bean.response.MyHistoryTrackPage;
import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionPublicsNumBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnByIdBean;
import com.lormelor.hszxproject.data.remote.bean.response.OpenRedPacketBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.PushAnnouncementPageBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketGetBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketShareBean;
import com.lormelor.hszxproject.data.remote.bean.response.RefreIdUserBean;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.RequestPublicUserBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAccountBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAddressBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.bean.response.RunGiftBean;
import com.lormelor.hszxproject.data.remote.bean.response.SendIntegralBean;
import com.lormelor.hszxproject.data.remote.bean.response.SystemUserMessagePageBean;
import com.lormelor.hszxproject.data.remote.bean.response.TiQuJIluBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserCreditBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.WithdrawTypeBean;
import com.lormelor.hszxproject.data.remote.ktbean.BookingMeetBean;
import com.lormelor.hszxproject.data.remote.ktbean.CalculatePriceBean;
import com.lormelor.hszxproject.data.remote.ktbean.CalculateRatePriceBean;
import com.lormelor.hszxproject.data.remote.ktbean.CatoryLeftBean;
import com.lormelor.hszxproject.data.remote.ktbean.RequestCollectBean;
import com.lormelor.hszxproject.data.remote.ktbean.RequestImagesBean;
import com.lormelor.hszxproject.data.remote.ktbean.ResonAduitListBean;
import com.lormelor.hszxproject.data.remote.ktbean.StoreCollectListBean;
import com.lormelor.hszxproject.data.remote.ktbean.StoreImgDelBean;
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean;
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoListBean;
import com.lormelor.hszxproject.data.remote.ktbean.StoreUpdateBean;
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayRequestBean;
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayResponseBean;
import com.lormelor.hszxproject.helper.nim.NimHelper;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.wode.UserInfo;
import com.lormelor.hszxproject.utils.GetDeviceId;
import com.lormelor.hszxproject.utils.RsaUtils;
import com.lormelor.hszxproject.utils.StringUtils;
import com.mg.mvp.network.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {
  /**
   * Created eagerly when the class loads. With the private constructor below, this is the only
   * instance, and it is reached through getInstance.
   */
  private static HttpClient mInstance = new HttpClient();
  /**
   * Shared transport for every request here except requestHost, which builds its own OkHttpClient.
   * Its post, put, get and delete calls return the response body as a String, which the methods
   * below parse.
   */
  private OkHttpUtils mOkHttpClient = OkHttpUtils.getInstance();

  public static HttpClient getInstance() {
    return mInstance;
  }

  private HttpClient() {

  }

  /**
   * Headers for the plain-JSON endpoints. The token is read from UserManager on every call rather
   * than kept in a field. This is what lets a retry made after checkToken carry the token that the
   * re-login just stored. The log line records only that the header was set, not its value.
   */
  private Map<String, String> getHeaders() {
    Map<String, String> headers = new HashMap<>();
    headers.put("Authorization", UserManager.getInstance().getToken());
    Log.d("httpClinet", "Authorization header set");
    return headers;
  }


  /**
   * Header variant for the encrypted shop endpoints. isNeed true adds an apikey from RsaUtils next
   * to the same Authorization token. Every call site in this class passes true.
   */
  private Map<String, String> getHeaders(boolean isNeed) {
    Map<String, String> headers = new HashMap<>();
    headers.put("Authorization", UserManager.getInstance().getToken());
    if (isNeed) {
      headers.put("apikey", RsaUtils.getApiKey());
    }
    return headers;
  }


  /**
   * Password login. The reply is not passed to checkToken, because checkToken calls this method to
   * log in again by password. On code 0 the returned token and profile go into UserManager, and
   * then the queue config for the user's shop is loaded.
   */
  public ResultBean<ResponseLoginBean> login(String loginName, String password, String deviceNo) {
    Map map = new HashMap<String, Object>();
    map.put("loginName", loginName);
    map.put("password", password);
    map.put("deviceNo", deviceNo);
    // deviceNo picks the platform field: an empty string sends "web" and anything else sends
    // "android". A null deviceNo throws NullPointerException at equals.
    if (deviceNo.equals("")) {
      map.put("platform", "web");
    } else {
      map.put("platform", "android");
    }
    // The raw map is serialized with the shared Gson, so the four values appear as top-level JSON
    // fields.
    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.post("https://agent.mall.example/login", json, getHeaders());
    Log.d("httpClinet", "login :" + response);
    ResultBean<ResponseLoginBean> jsonBean = JsonUtils.getInstance().jsonToLoginResponse(response);

    // On success the token is stored first, so the getAgentUser fallback below already sends the
    // new Authorization header. A code of 0 is assumed to come with data, because getData is
    // dereferenced without a null check.
    if (jsonBean.getCode() == 0) {
      UserManager.getInstance().setToken(jsonBean.getData().token);
      // When the login reply carries userInfo, it is cached directly. Otherwise the profile is
      // fetched with getAgentUser and cached only if that call also returns 0. A failed fetch
      // leaves the old cached profile and queue config in place, although the token has already
      // been replaced.
      if (jsonBean.getData().userInfo != null) {
        UserManager.getInstance().setmUserInfoBean(jsonBean.getData().userInfo);
        // The empty-string concatenation turns shopId into text. loginForClinet can throw
        // ApiException when the queue-config reply is empty, and that exception propagates out of
        // this login method.
        loginForClinet(jsonBean.getData().userInfo.shopId + "");
      } else {
        // getAgentUser runs its own checkToken, so a 401 on this follow-up call can start a nested
        // re-login with whatever credentials UserManager holds at that moment.
        ResultBean<UserInfoBean> tempBean = getAgentUser();
        if (tempBean.getCode() == 0) {
          UserManager.getInstance().setmUserInfoBean(tempBean.getData());
          loginForClinet(tempBean.getData().shopId + "");
        }
      }
    }
    return jsonBean;
  }

  /**
   * Sends a live-streaming application as a form to a separate endpoint. It uses a new
   * OkHttpClient whose ServerUrlInterceptor runs on this request. Besides the five arguments, the
   * form carries userId and userType read from UserManager and converted to text.
   */
  public String requestHost(String username, String phone, String wechat,
                            String explanation, String timestamp) {
    OkHttpClient client = null;
    // A new client is built on each call instead of reusing mOkHttpClient, so this request does
    // not pass through OkHttpUtils.
    client = new OkHttpClient.Builder().addInterceptor(new ServerUrlInterceptor()).build();
    FormBody formBody = null;
    formBody = new FormBody.Builder()
            .add("username", username)
            .add("phone", phone)
            .add("wechat", wechat)
            .add("explanation", explanation)
            .add("timestamp", timestamp)
            .add("userId", UserManager.getInstance().getUserId() + "")
            .add("userType", UserManager.getInstance().getUserType() + "")
            .build();
    // enqueue hands the call to OkHttp's dispatcher and returns at once. The method therefore
    // returns the empty string below before the request completes, and the caller never receives
    // the server's answer.
    client.newCall(new Request.Builder().url("https://agent.mall.example/live/application/app/liveApply").post(formBody).build()).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {

      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {

      }
    });

    return "";
  }

  /**
   * Fetches agreement 1 from the live-application service. The raw response string is returned
   * unparsed, with no checkToken step, so a 401 reaches the caller as text.
   */
  public String requestHostMent() {
    Map map = new HashMap<String, Object>();
    map.put("agreementId", 1);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/live/application/app/getByAgreement", json, getHeaders());

    return response;

  }

  /**
   * WeChat login by openId and userId. The body and the success path mirror login, including the
   * empty-deviceNo platform rule and the queue-config load. checkToken calls this method for
   * accounts stored with login type 1.
   */
  public ResultBean<ResponseLoginBean> loginWx(String openId, String userId, String deviceNo) {
    Map map = new HashMap<String, Object>();
    map.put("openId", openId);
    map.put("userId", userId);
    map.put("deviceNo", deviceNo);
    if (deviceNo.equals("")) {
      map.put("platform", "web");
    } else {
      map.put("platform", "android");
    }
    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.post("https://agent.mall.example/login/wx", json, getHeaders());
    Log.d("httpClinet", "loginWx :" + response);
    ResultBean<ResponseLoginBean> jsonBean = JsonUtils.getInstance().jsonToLoginResponse(response);
    if (jsonBean.getCode() == 0) {
      UserManager.getInstance().setToken(jsonBean.getData().token);
      if (jsonBean.getData().userInfo != null) {
        UserManager.getInstance().setmUserInfoBean(jsonBean.getData().userInfo);
        loginForClinet(jsonBean.getData().userInfo.shopId + "");
      } else {
        ResultBean<UserInfoBean> tempBean = getAgentUser();
        if (tempBean.getCode() == 0) {
          UserManager.getInstance().setmUserInfoBean(tempBean.getData());
          loginForClinet(tempBean.getData().shopId + "");
        }
      }
    }
    return jsonBean;
  }

  /**
   * Creates an account by POST to /user and returns the parsed BaseResult. There is no checkToken
   * step and no UserManager update, so no token is stored by this call.
   */
  public BaseResult register(String userName, String loginName, String password, String phone, String requestCode,
                             int thpType, String openId, String thpUserId, String headImg, int sex, String address) {
    Map map = new HashMap<String, Object>();
    map.put("userName", userName);
    map.put("loginName", loginName);
    map.put("password", password);
    map.put("phone", phone);

    map.put("requestCode", requestCode);
    // deviceType is always 1. The third-party fields (thpType, openId, thpUserId, headImg) are put
    // into the map whatever their values are.
    map.put("deviceType", 1);
    map.put("thpType", thpType);

    map.put("openId", openId);
    map.put("thpUserId", thpUserId);
    map.put("headImg", headImg);
    map.put("sex", sex);
    map.put("address", address);

    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.post("https://agent.mall.example/user", json, getHeaders());
    Log.d("httpClinet", "register :" + response);
    return JsonUtils.getInstance().jsonToBaseResultBean(response);
  }

  /**
   * Alipay login by auth code. Besides the usual login fields, it always sends userType "3". The
   * reply is parsed as ResponseAliLoginBean but follows the same success path as login. checkToken
   * calls this method for login type 2.
   */
  public ResultBean<ResponseAliLoginBean> loginAli(String authCode, String userId, String deviceNo) {
    Map map = new HashMap<String, Object>();
    map.put("authCode", authCode);
    map.put("userId", userId);
    map.put("deviceNo", deviceNo);
    if (deviceNo.equals("")) {
      map.put("platform", "web");
    } else {
      map.put("platform", "android");
    }
    map.put("userType", "3");
    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.post("https://agent.mall.example/login/ali", json, getHeaders());
    Log.d("httpClinet", "loginAli :" + response);
    ResultBean<ResponseAliLoginBean> jsonBean = JsonUtils.getInstance().jsonToAliLoginResponse(response);
    if (jsonBean.getCode() == 0) {
      UserManager.getInstance().setToken(jsonBean.getData().token);
      if (jsonBean.getData().userInfo != null) {
        UserManager.getInstance().setmUserInfoBean(jsonBean.getData().userInfo);
        loginForClinet(jsonBean.getData().userInfo.shopId + "");
      } else {
        ResultBean<UserInfoBean> tempBean = getAgentUser();
        if (tempBean.getCode() == 0) {
          UserManager.getInstance().setmUserInfoBean(tempBean.getData());
          loginForClinet(tempBean.getData().shopId + "");
        }
      }

    }
    return jsonBean;

  }

  /**
   * Requests a password-reset SMS code by GET, with phoneNumber appended to the query string
   * exactly as given. The response is parsed into a BaseResult.
   */
  public BaseResult sendResetCode(String phoneNumber) {
    Map map = new HashMap<String, Object>();
    String Json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.get("https://agent.mall.example/user/forget/msg?phoneNumber=" + phoneNumber, getHeaders());
    Log.d("httpClinet", "sendResetCode :" + response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    // checkToken receives both the HTTP-level statusCode and the body code, because a 401 may
    // arrive in either. A result of 1 means a fresh token was stored, so the identical request is
    // sent again and its parsed result replaces the first one.
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.get("https://agent.mall.example/user/forget/msg?phoneNumber=" + phoneNumber, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);
    }
    return result;

  }

  /**
   * Submits the reset code, phone number and new password by PUT to the forget endpoint. The
   * parsed BaseResult then goes through checkToken.
   */
  public BaseResult resetCommit(String requestCode, String phoneNumber, String password) {
    Map map = new HashMap<String, Object>();
    map.put("requestCode", requestCode);
    map.put("phoneNumber", phoneNumber);
    map.put("password", password);

    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.put("https://agent.mall.example/user/forget", json, getHeaders());
    Log.d("httpClinet", "resetCommit :" + response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.put("https://agent.mall.example/user", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;

  }

  /**
   * Posts an IM group id with a code and coordinates. lat and lng are boxed doubles, so Gson
   * writes them as JSON numbers. The reply becomes a StringResponse, whose code and statusCode are
   * read as public fields rather than through getters.
   */
  public StringResponse saveGroupId(String code, double lat, double lng, String groupId) {
    Map map = new HashMap<String, Object>();
    map.put("code", code);
    map.put("lat", lat);
    map.put("lng", lng);
    map.put("groupId", groupId);

    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.post("https://agent.mall.example/im/group", json, getHeaders());
    Log.d("httpClinet", "saveGroupId :" + response);
    StringResponse result = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(result.statusCode, result.code);
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/im/group", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseBean(responses);

    }
    return result;

  }

  /**
   * Loads the current user from GET /user into the UI-layer UserInfo type. A GET carries no body,
   * so the serialized empty map is not sent.
   */
  public UserInfo loadUser() {
    Map map = new HashMap<String, Object>();
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.get("https://agent.mall.example/user", getHeaders());
    Log.d("httpClinet", "loadUser :" + response);
    UserInfo jsonBean = JsonUtils.getInstance().jsonToUserInfo(response);
    int status = checkToken(jsonBean.statusCode, jsonBean.code);
    if (status == 1) {
      String responses = mOkHttpClient.get("https://agent.mall.example/user", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToUserInfo(responses);

    }
    return jsonBean;
  }

  /**
   * Partial profile update: each argument is sent only when it differs from its "unset" value.
   * That value is the empty string for text, 0 for districtCode and -1 for sex and age. For
   * example, updateUser("Ann", "", -1, "", "", 0, 25) sends only userName and age, so the server
   * receives no address or sex field at all. A null string throws at equals, so callers pass ""
   * for unchanged text.
   */
  public BaseResult updateUser(String userName, String address, int sex, String headImg,
                               String birthday, long districtCode, int age) {
    Map map = new HashMap<String, Object>();
    if (!headImg.equals("")) {
      map.put("headImg", headImg);
    }
    if (!userName.equals("")) {
      map.put("userName", userName);
    }
    if (districtCode != 0) {
      map.put("districtCode", districtCode);
    }
    if (!birthday.equals("")) {
      map.put("birthday", birthday);
    }
    if (!address.equals("")) {
      map.put("address", address);
    }
    if (sex != -1) {
      map.put("sex", sex);
    }
    if (age != -1) {
      map.put("age", age);
    }

    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.put("https://agent.mall.example/user/updateAgentUser", json, getHeaders());
    Log.d("httpClinet", "updateUser :" + response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.put("https://agent.mall.example/user/updateAgentUser", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;

  }

  /**
   * Two-field form of the profile update with the same empty-string rule. ("", "a.png") sends only
   * headImg, and ("", "") sends an empty JSON object.
   */
  public BaseResult updateUser(String userName, String headImg) {
    Map map = new HashMap<String, Object>();
    if (!headImg.equals("")) {
      map.put("headImg", headImg);
    }
    if (!userName.equals("")) {
      map.put("userName", userName);
    }

    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.put("https://agent.mall.example/user/updateAgentUser", json, getHeaders());
    Log.d("httpClinet", "updateUser :" + response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.put("https://agent.mall.example/user", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;

  }

  /**
   * Changes the password by PUT, with the old and new values in plain JSON. Nothing in UserManager
   * is updated here, so the stored pwd that checkToken uses for password re-login keeps its old
   * value unless the caller changes it.
   */
  public StringResponse updatePwd(String oldPassword, String password) {
    Map map = new HashMap<String, Object>();
    map.put("oldPassword", oldPassword);
    map.put("password", password);

    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.put("https://agent.mall.example/user/password", json, getHeaders());
    Log.d("httpClinet", "updatePwd :" + response);
    StringResponse result = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(result.statusCode, result.code);
    if (status == 1) {
      String responses = mOkHttpClient.put("https://agent.mall.example/user/password", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseBean(responses);

    }
    return result;
  }

  /**
   * Binds a new phone number with its SMS code by PUT. Like updatePwd, it leaves the phone stored
   * in UserManager untouched.
   */
  public StringResponse updatePhone(String phoneNumber, String requestCode) {
    Map map = new HashMap<String, Object>();
    map.put("phoneNumber", phoneNumber);
    map.put("requestCode", requestCode);

    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.put("https://agent.mall.example/user/phoneNumber", json, getHeaders());
    Log.d("httpClinet", "updatePhone :" + response);
    StringResponse result = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(result.statusCode, result.code);
    if (status == 1) {
      String responses = mOkHttpClient.put("https://agent.mall.example/user/phoneNumber", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseBean(responses);

    }
    return result;
  }

  /**
   * The map is not serialized as a body. It goes to mOkHttpClient.getUrl, which builds the GET URL
   * for the SMS endpoint from it, and the retry rebuilds the URL the same way.
   */
  public StringResponse updatePhoneCode(String phoneNumber) {
    Map map = new HashMap<String, Object>();

    map.put("phoneNumber", phoneNumber);

    String response = mOkHttpClient.get(mOkHttpClient.getUrl("https://agent.mall.example/user/phoneNumber/msg", map), getHeaders());
    Log.d("httpClinet", "updatePhoneCode :" + response);
    StringResponse result = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(result.statusCode, result.code);
    if (status == 1) {
      String responses = mOkHttpClient.get(mOkHttpClient.getUrl("https://agent.mall.example/user/phoneNumber/msg", map), getHeaders());
      result = JsonUtils.getInstance().jsonToBaseBean(responses);

    }
    return result;
  }

  //商品详情
  public GoodsInfo loadGoodsDetail(String goodsId) {

    // Loads a goods detail by posting goodsId as JSON to the shop goodsDetail endpoint, then
    // parses the reply into GoodsInfo.
    Map map = new HashMap<String, Object>();
    map.put("goodsId", goodsId);
    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.post("https://agent.mall.example/goods/shop/goodsDetail", json, getHeaders());
    Log.d("httpClinet", "loadGoodsDetail :" + response);
    GoodsInfo jsonBean = JsonUtils.getInstance().jsonToGoodsInfo(response);
    int status = checkToken(jsonBean.code, jsonBean.code);
    if (status == 1) {
      String getUrl = mOkHttpClient.getUrl("https://agent.mall.example/goods/shop/goodsDetail", map);
      String responses = mOkHttpClient.get(getUrl, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToGoodsInfo(responses);

    }
    return jsonBean;

  }

  //添加进购物车
  public BaseHttpResult addShopCar(String publishId,String publishDetailId,String marketId,int number){
    // Adds an item to the cart. The detail id is sent under the key detailId (goodsBuy uses
    // publishDetailId) and the quantity as qty. marketingId is added only for a non-null,
    // non-empty marketId, so null and "" both produce a body without that key.
    Map map = new HashMap<String, Object>();
    map.put("publishId", publishId);
    map.put("detailId", publishDetailId);
    map.put("qty", number);

    if(marketId!=null&&marketId.length()>0){
      map.put("marketingId", marketId);
    }

    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/order/shoppingCar/item", json, getHeaders());
    Log.d("httpClinet","addShopCar :"+response);
    BaseHttpResult result = JsonUtils.getInstance().jsonToBaseHttpBean(response);
    // When checkToken returns 2 (no stored token, or the re-login failed), code is forced to 401.
    // A caller that inspects only code can then see the expiry even when the server signalled it
    // through statusCode.
    int status = checkToken(result.getStatusCode(),result.getCode());
    if(status==1){
      // The retry resends the same json string. Only the headers are rebuilt, and they now carry
      // the token stored by the re-login.
      String responses = mOkHttpClient.post("https://agent.mall.example/order/shoppingCar/item", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseHttpBean(responses);

    }else if(status==2){
      result.setCode(401);
    }
    return result;
  }

  //购买
  public ResultBean<ReponseCreateOrderBean> goodsBuy(String publishId,String publishDetailId,String marketId,int number){

    // Buy-now request with the same body shape as addShopCar, except for the publishDetailId key.
    // On login expiry it sets both code 401 and a display message, whereas the cart methods set
    // only the code.
    Map map = new HashMap<String, Object>();
    map.put("publishId", publishId);
    map.put("publishDetailId", publishDetailId);
    map.put("qty", number);
    if(marketId!=null&&marketId.length()>0){
      map.put("marketingId", marketId);
    }

    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/order/buyNow", json, getHeaders());
    Log.d("httpClinet","goodsBuy :"+response);
    ResultBean<ReponseCreateOrderBean> jsonBean = JsonUtils.getInstance().jsonToOrderCreateBean(response);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/order/buyNow", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToOrderCreateBean(responses);

    }else if(status==2){
      jsonBean.setCode(401);
      jsonBean.setMessage("登陆过期");
    }

    return jsonBean;
  }

  //查询全部购物车
  public ResultBean<ArrayList<GoodsShopCarBean>> queryShopCar(){
    // Lists the whole cart. A status of 2 is not translated here, so the 401 stays in whichever
    // field the server put it.
    String response = mOkHttpClient.get("https://agent.mall.example/order/shoppingCar", getHeaders());
    Log.d("httpClinet","queryShopCar :"+response);
    ResultBean<ArrayList<GoodsShopCarBean>> jsonBean = JsonUtils.getInstance().jsonToShopCarInfo(response);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.get("https://agent.mall.example/order/shoppingCar", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToShopCarInfo(responses);

    }
    return jsonBean;
  }

  //修改购物车数量
  public StringResponse updateShopCarNumber(String shopId,String number){
    // shopId goes into the path and number into the qty query parameter, both concatenated as
    // given. The PUT has no body, so the update rests entirely on the URL.
    String response = mOkHttpClient.put("https://agent.mall.example/order/shoppingCar/item/"+shopId+"?qty="+number, getHeaders());
    Log.d("httpClinet","updateShopCarNumber :"+response);
    StringResponse result = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(result.statusCode, result.code);
    if(status==1){
      String responses = mOkHttpClient.put("https://agent.mall.example/order/shoppingCar/item/"+shopId+"?qty="+number, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseBean(responses);

    }
    return result;

  }
  //删除购物车
  public StringResponse deleteShopCar(String shopId){
    // Removes one cart item by id with a bodiless DELETE. The retry builds the same URL again.
    String response = mOkHttpClient.delete("https://agent.mall.example/order/shoppingCar/item/"+shopId, getHeaders());
    Log.d("httpClinet","deleteShopCar :"+response);
    StringResponse result = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(result.statusCode, result.code);
    if(status==1){

      String responses = mOkHttpClient.delete("https://agent.mall.example/order/shoppingCar/item/"+shopId, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseBean(responses);

    }
    return result;

  }

  //获取全部地址列表
  public ResultBean<ArrayList<ResponseAddressBean>> getAllAddress(){
    // Fetches the address list by POSTing an empty body rather than using a GET, and the retry
    // posts the same empty string. This method writes no log line.
    String response = mOkHttpClient.post("https://agent.mall.example/security/address", "", getHeaders());
    ResultBean<ArrayList<ResponseAddressBean>> jsonBean = JsonUtils.getInstance().jsonToAddressArray(response);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/security/address", "", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToAddressArray(responses);

    }
    return jsonBean;

  }

  /**
   * Creates an order from cart item ids. The list is wrapped in RequestCreateOrderBean, so Gson
   * emits it as a field of that bean instead of a bare JSON array.
   */
  public ResultBean<ReponseCreateOrderBean> createOrder(ArrayList<String> carItems) {
    RequestCreateOrderBean bean = new RequestCreateOrderBean();
    bean.setCarItems(carItems);
    String json = JsonUtils.getInstance().getGson().toJson(bean);

    String response = mOkHttpClient.post("https://agent.mall.example/order", json, getHeaders());
    Log.d("httpClinet", "createOrder :" + response);
    ResultBean<ReponseCreateOrderBean> jsonBean = JsonUtils.getInstance().jsonToOrderCreateBean(response);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/order", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToOrderCreateBean(responses);

    }
    return jsonBean;
  }

  //取消订单
  public StringResponse cancelOrder(String orderNo){
    // Cancels an order with a DELETE on the order number in the path. The parsed reply is a
    // StringResponse.
    String response = mOkHttpClient.delete("https://agent.mall.example/order/cancel/"+orderNo, getHeaders());
    Log.d("httpClinet", "cancelOrder :" + response);
    StringResponse result = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(result.statusCode, result.code);
    if(status==1){
      String responses = mOkHttpClient.delete("https://agent.mall.example/order/cancel/"+orderNo, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseBean(responses);

    }
    return result;

  }

  //订单确认
  public BaseResult orderConfirm(String orderNo, String childOrderNo) {

    // Confirms one sub-order of an order. orderNo is sent as id and childOrderNo as subOrderId.
    Map map = new HashMap<String, Object>();
    map.put("id", orderNo);
    map.put("subOrderId", childOrderNo);

    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.post("https://agent.mall.example/order/confirm", json, getHeaders());
    Log.d("httpClinet", "addCollection :" + response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/order/confirm", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;

  }

  //获取订单详情
  public ResultBean<ReponseCreateOrderBean> orderDetail(String orderNo){
    // Reads one order by number. It is parsed with the same converter as createOrder and goodsBuy,
    // so all three return ReponseCreateOrderBean.
    String response = mOkHttpClient.get("https://agent.mall.example/order/" + orderNo, getHeaders());
    Log.d("httpClinet", "orderDetail :" + response);
    ResultBean<ReponseCreateOrderBean> jsonBean = JsonUtils.getInstance().jsonToOrderCreateBean(response);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.get("https://agent.mall.example/order/" + orderNo, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToOrderCreateBean(responses);

    }
    return jsonBean;

  }

  /**
   * Builds the prepay body from the client IP, order id, address id and pay info bean. payType is
   * not a body field; it only selects the endpoint path.
   */
  public ResultBean<ResponseWxPayBean> createWxOrder(int payType, String clientIp, String orderId,
                                                     String addressId, RequestPayInfoBean payInfoBean) {
    RequestCreateBean bean = new RequestCreateBean();
    bean.setClientIp(clientIp);
    bean.setOrderId(orderId);
    bean.setPayInfo(payInfoBean);
    bean.setAddressId(addressId);
    String json = JsonUtils.getInstance().getGson().toJson(bean);

    // The path depends on payType through Const.getPrePayString. The retry after re-login uses
    // the same path.
    String response = mOkHttpClient.post("https://agent.mall.example" + Const.getPrePayString(payType), json, getHeaders());
    Log.d("httpClinet", "createWxOrder :" + response);
    // Parsed into ResponseWxPayBean, the same reply type that preRechargeWx returns.
    ResultBean<ResponseWxPayBean> jsonBean = JsonUtils.getInstance().jsonToWxResponse(response);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example" + Const.getPrePayString(payType), json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToWxResponse(responses);

    }
    return jsonBean;

  }

  //创建支付宝订单
  public StringResponse createAliOrder(int payType, String clientIp, String orderId,
                                                     String addressId, RequestPayInfoBean payInfoBean) {
    // Same body and payType-selected path as createWxOrder, but the reply is parsed as a
    // StringResponse instead of a typed pay bean.
    RequestCreateBean bean = new RequestCreateBean();
    bean.setClientIp(clientIp);
    bean.setOrderId(orderId);
    bean.setPayInfo(payInfoBean);
    bean.setAddressId(addressId);
    String json = JsonUtils.getInstance().getGson().toJson(bean);

    String response = mOkHttpClient.post("https://agent.mall.example" + Const.getPrePayString(payType), json, getHeaders());
    Log.d("httpClinet", "createWxOrder :" + response);
    StringResponse jsonBean = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(jsonBean.statusCode, jsonBean.code);
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example" + Const.getPrePayString(payType), json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToBaseBean(responses);

    }
    return jsonBean;

  }

  /**
   * Same request as createWxOrder, parsed as a BaseResult. Its retry also goes to the path
   * chosen by payType.
   */
  public BaseResult createRedpacketOrder(int payType,String clientIp, String orderId, String addressId,RequestPayInfoBean payInfoBean) {
    RequestCreateBean bean = new RequestCreateBean();
    bean.setClientIp(clientIp);
    bean.setOrderId(orderId);
    bean.setPayInfo(payInfoBean);
    bean.setAddressId(addressId);
    String json = JsonUtils.getInstance().getGson().toJson(bean);

    String response = mOkHttpClient.post("https://agent.mall.example" + Const.getPrePayString(payType), json, getHeaders());
    Log.d("httpClinet", "createWxOrder :" + response);
    BaseResult jsonBean = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example" + Const.getPrePayString(payType), json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return jsonBean;

  }

  //添加心愿单
  public StringResponse addCollection(String publishId,String detailId){
    // Adds an item to the collection, identified by publishId. On login expiry the 401 is written
    // straight into the public code field.
    Map map = new HashMap<String, Object>();
    map.put("publishId", publishId);

    String json = JsonUtils.getInstance().getGson().toJson(map);

    String response = mOkHttpClient.post("https://agent.mall.example/order/collection/item", json, getHeaders());
    Log.d("httpClinet","addCollection :"+response);
    StringResponse result = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(result.statusCode,result.code);
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/order/collection/item", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseBean(responses);

    }else if(status==2){
      result.code = 401;
    }
    return result;
  }

  //消费卡详情
  public ResultBean<ResponseAccountBean> userCardDetail(String cardId){
    // Reads one consumption-card account, with the id in the path. A status of 2 sets code to 401.
    String response = mOkHttpClient.get("https://agent.mall.example/account/"+cardId, getHeaders());
    Log.d("httpClinet","userCardDetail :"+response);
    ResultBean<ResponseAccountBean> jsonBean = JsonUtils.getInstance().jsonToAccountBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/account/"+cardId, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToAccountBean(responses);

    }else if(status==2){
      jsonBean.setCode(401);
    }
    return jsonBean;
  }

  //微信充值
  public ResultBean<ResponseWxPayBean> preRechargeWx(String clientIp, RequestPayInfoBean payInfoBean){
    // Top-up prepay through WeChat. Only the client IP and pay info are set on RequestCreateBean;
    // its order and address fields are left unset.
    RequestCreateBean bean = new RequestCreateBean();
    bean.setClientIp(clientIp);
    bean.setPayInfo(payInfoBean);
    String json = JsonUtils.getInstance().getGson().toJson(bean);

    String response = mOkHttpClient.post("https://agent.mall.example/account/redEnvelope/preRecharge", json, getHeaders());
    Log.d("httpClinet", "preRecharge :" + response);
    ResultBean<ResponseWxPayBean> jsonBean = JsonUtils.getInstance().jsonToWxResponse(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/redEnvelope/preRecharge", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToWxResponse(responses);

    }else if(status==2){
      jsonBean.setCode(401);
    }
    return jsonBean;
  }

  //支付宝充值
  public StringResponse preRechargeAli(String clientIp, RequestPayInfoBean payInfoBean){
    // Same top-up body and endpoint as preRechargeWx. Only the parsing differs: the reply becomes
    // a StringResponse, and a status of 2 sets its public code field to 401.
    RequestCreateBean bean = new RequestCreateBean();
    bean.setClientIp(clientIp);
    bean.setPayInfo(payInfoBean);
    String json = JsonUtils.getInstance().getGson().toJson(bean);

    String response = mOkHttpClient.post("https://agent.mall.example/account/redEnvelope/preRecharge", json, getHeaders());
    Log.d("httpClinet", "preRecharge :" + response);
    StringResponse jsonBean = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.code);
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/redEnvelope/preRecharge", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToBaseBean(responses);

    }else if(status==2){
      jsonBean.code = 401;
    }
    return jsonBean;
  }

  //删除心愿单
  public StringResponse deleteCollection(String itemId){
    // Deletes a collection item by id. A status of 2 sets code to 401.
    String response = mOkHttpClient.delete("https://agent.mall.example/order/collection/item/"+itemId, getHeaders());
    Log.d("httpClinet","deleteCollection :"+response);
    StringResponse result = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(result.statusCode,result.code);
    if(status==1){
      String responses = mOkHttpClient.delete("https://agent.mall.example/order/collection/item/"+itemId, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseBean(responses);

    }else if(status==2){
      result.code = 401;
    }
    return result;

  }

  //发红包
  public ResultBean<RedPacketShareBean> redPacketShare(String number,float totalMoney,String comment){
    // Sends a red packet. number is a String and totalMoney a float, so Gson writes the count as a
    // JSON string (for example "5") and the amount as a number (for example 10.5).
    Map map = new HashMap<String, Object>();
    map.put("number", number);
    map.put("totalMoney", totalMoney);
    map.put("comment", comment);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/account/sharing", json, getHeaders());
    Log.d("httpClinet","redPacketShare :"+response);
    ResultBean<RedPacketShareBean> jsonBean = JsonUtils.getInstance().jsonToRedPacketShare(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/sharing", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToRedPacketShare(responses);

    }else if(status==2){
      jsonBean.setCode(401);
    }
    return jsonBean;

  }

  //抢红包
  public ResultBean<ArrayList<RedPacketGetBean>> redPacketGet(String redPacketId){
    // Grabs a red packet by id. The reply is parsed as a list of RedPacketGetBean.
    String response = mOkHttpClient.get("https://agent.mall.example/account/envelope/" + redPacketId, getHeaders());
    Log.d("httpClinet","redPacketGet :"+response);
    ResultBean<ArrayList<RedPacketGetBean>> jsonBean = JsonUtils.getInstance().jsonToRedPacketGet(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/account/envelope/"+redPacketId, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToRedPacketGet(responses);

    }
    return jsonBean;

  }

  //用户信用
  public ResultBean<UserCreditBean> userAccountCredit(){
    // Reads the user's credit figures into UserCreditBean with a plain GET.
    String response = mOkHttpClient.get("https://agent.mall.example/account/user/credit", getHeaders());
    Log.d("httpClinet","userAccountCredit :"+response);
    ResultBean<UserCreditBean> jsonBean = JsonUtils.getInstance().jsonToUserCreditBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/account/user/credit", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToUserCreditBean(responses);

    }
    return jsonBean;

  }

  //异常申请
  public BaseResult onExceptionApply(String orderNo,String reason,String subOrderId,String userPhone){
    // Files an exception (after-sale) request for a sub-order, with the reason and a contact phone
    // in the JSON body.
    Map map = new HashMap<String, Object>();
    map.put("orderNo", orderNo);
    map.put("reason", reason);
    map.put("subOrderId", subOrderId);
    map.put("userPhone", userPhone);

    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/order/exception/apply", json, getHeaders());
    Log.d("httpClinet","onExceptionApply :"+response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode,result.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/order/exception/apply", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;

  }

  //异常申请详情
  public ResultBean<AfterSaleDetailBean> afterSaleDetail(String orderNo){
    // Reads the after-sale record for an order number given in the path.
    String response = mOkHttpClient.get("https://agent.mall.example/order/exception/"+orderNo, getHeaders());
    Log.d("httpClinet","afterSaleDetail :"+response);
    ResultBean<AfterSaleDetailBean> jsonBean = JsonUtils.getInstance().jsonToAfterSaleDetailBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/order/exception/"+orderNo, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToAfterSaleDetailBean(responses);

    }
    return jsonBean;
  }
  //我的好友
  public ResultBean<AddFriendBean> loadUserList(String loginName){
    // Looks up users by loginName for the friend list. The reply becomes AddFriendBean.
    Map map = new HashMap<String, Object>();
    map.put("loginName", loginName);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/user/userList", json, getHeaders());
    Log.d("httpClinet","loadUserList :"+response);
    ResultBean<AddFriendBean> jsonBean = JsonUtils.getInstance().jsonToAddFriendBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/user/userList", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToAddFriendBean(responses);

    }
    return jsonBean;
  }

  //查询我的订单信息
  public ResultBean<MsgNumberBean> getUserInifoNumber(){
    // Reads the current user's order summary into MsgNumberBean.
    String response = mOkHttpClient.get("https://agent.mall.example/order/user/info", getHeaders());
    Log.d("httpClinet","afterSaleDetail :"+response);
    ResultBean<MsgNumberBean> jsonBean = JsonUtils.getInstance().jsonToMsgNumberBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/order/user/info", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMsgNumberBean(responses);

    }
    return jsonBean;
  }

  //点开红包信息
  public ResultBean<OpenRedPacketBean> openRedPacketInfo(String redPacketId){
    // Opens a red packet by id through the click endpoint and parses the reply into
    // OpenRedPacketBean.
    String response = mOkHttpClient.get("https://agent.mall.example/account/envelope/click/"+redPacketId, getHeaders());
    Log.d("httpClinet","afterSaleDetail :"+response);
    ResultBean<OpenRedPacketBean> jsonBean = JsonUtils.getInstance().jsonToOpenRedPacketBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/account/envelope/click/"+redPacketId, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToOpenRedPacketBean(responses);

    }
    return jsonBean;
  }

  //赠送积分
  public ResultBean<SendIntegralBean> sendGiftIntegral(int number,String userId){

    // Gives credits to another user. number is sent as costCredits and userId as donorUserId.
    Map map = new HashMap<String, Object>();
    map.put("costCredits", number);
    map.put("donorUserId", userId);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/account/user/giftUserCredits", json, getHeaders());
    Log.d("httpClinet","sendGiftIntegral :"+response);
    ResultBean<SendIntegralBean> jsonBean = JsonUtils.getInstance().jsonToSendIntegralBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/user/giftUserCredits", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToSendIntegralBean(responses);

    }
    return jsonBean;
  }

  //创建心愿单
  public ResultBean<ExpressOrderBean> orderExpress(String publishId,int number,int single,String mark,String publishDetailId,String addressId){

    // Creates a wish-list order. number is sent as qty, single as copies and mark as shareComment,
    // together with the detail and address ids. A status of 2 sets code to 401.
    Map map = new HashMap<String, Object>();
    map.put("publishId", publishId);
    map.put("qty", number);
    map.put("copies", single);
    map.put("shareComment", mark);
    map.put("publishDetailId", publishDetailId);
    map.put("addressId", addressId);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/order/express", json, getHeaders());
    Log.d("httpClinet","sendGiftIntegral :"+response);
    ResultBean<ExpressOrderBean> jsonBean = JsonUtils.getInstance().jsonToExpressOrderBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/order/express", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToExpressOrderBean(responses);

    }else if(status==2){
      jsonBean.setCode(401);
    }
    return jsonBean;
  }

  //心愿单详情
  public ResultBean<ExpressOrderDetailBean> orderExpressDetail(String orderId){
    // Reads one wish-list order, with the id in the path.
    String response = mOkHttpClient.get("https://agent.mall.example/order/express/"+orderId, getHeaders());
    Log.d("httpClinet","orderExpressDetail :"+response);
    ResultBean<ExpressOrderDetailBean> jsonBean = JsonUtils.getInstance().jsonToExpressOrderDetailBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/order/express/"+orderId, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToExpressOrderDetailBean(responses);

    }
    return jsonBean;
  }

  //心愿单列表
  public ResultBean<ExpressOrderListBean> loadWishList(int pageSize,int page,int tab,int orderType){
    // Pages the order list. tab becomes the status and orderType the type inside a nested
    // WishOrderState, which is set as the content of the outer page request.
    WishListRequestBean bean = new WishListRequestBean();
    bean.setPageSize(pageSize);
    bean.setPage(page);
    WishListRequestBean.WishOrderState orderState = new WishListRequestBean.WishOrderState();
    orderState.setOrderType(orderType);
    orderState.setStatus(tab);
    bean.setContent(orderState);
    String json = JsonUtils.getInstance().getGson().toJson(bean);
    String response = mOkHttpClient.post("https://agent.mall.example/order/list", json, getHeaders());
    Log.d("httpClinet","loadWishList :"+response);
    ResultBean<ExpressOrderListBean> jsonBean = JsonUtils.getInstance().jsonToExpressOrderDetailListBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/order/list", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToExpressOrderDetailListBean(responses);

    }
    return jsonBean;

  }

  //查询用户购买到全部蜂蜜
  public ResultBean<ArrayList<HoneyDetailBean>> loadMyHoneyList(int beanToken,int pageSize){
    // Lists the honey the user has bought, using a plain GET on the myHoney endpoint.
    String response = mOkHttpClient.get("https://agent.mall.example/order/express/myHoney", getHeaders());
    Log.d("httpClinet","loadMyHoneyList :"+response);
    ResultBean<ArrayList<HoneyDetailBean>> jsonBean = JsonUtils.getInstance().jsonToMyHoneyList(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/order/express/myHoney", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMyHoneyList(responses);

    }
    return jsonBean;

  }

  /**
   * Marks a wish-list order complete. orderId is sent under the key orderNo.
   */
  public BaseResult orderExpressSuccess(String orderId){
    Map map = new HashMap<String, Object>();
    map.put("orderNo", orderId);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/order/express/complete", json, getHeaders());
    Log.d("httpClinet","orderExpressSuccess :"+response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode,result.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/order/express/complete", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;
  }

  //获取默认地址
  public ResultBean<AddressSelectBean> getAddressDefault(){
    // Reads the default shipping address into AddressSelectBean.
    String response = mOkHttpClient.get("https://agent.mall.example/security/address/default", getHeaders());
    Log.d("httpClinet","getAddressDefault :"+response);
    ResultBean<AddressSelectBean> jsonBean = JsonUtils.getInstance().jsonToAddressSelectBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/security/address/default", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToAddressSelectBean(responses);

    }
    return jsonBean;
  }

  //获取首页信息
  public ResultBean<HomeDatasBean> loadMainDate(){
    // Loads the home-page data for the logged-in user into HomeDatasBean.
    String response = mOkHttpClient.get("https://agent.mall.example/user/getLoginIndexInfo", getHeaders());
    Log.d("httpClinet","loadMainDate :"+response);
    ResultBean<HomeDatasBean> jsonBean = JsonUtils.getInstance().jsonToMainDataBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/user/getLoginIndexInfo", "", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMainDataBean(responses);

    }
    return jsonBean;
  }

  //我的足迹
  public ResultBean<MyHistoryTrackPage> getHistoryTrackPage(int page,int pageSize){
    // Pages the user's browsing history. page and pageSize are sent as a flat JSON object.
    Map map = new HashMap<String, Object>();
    map.put("page", page);
    map.put("pageSize", pageSize);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/agent/getAgentHistoryTrackPage", json, getHeaders());
    Log.d("httpClinet","getHistoryTrackPage :"+response);
    ResultBean<MyHistoryTrackPage> jsonBean = JsonUtils.getInstance().jsonToHistoryTrackPage(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/agent/getAgentHistoryTrackPage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToHistoryTrackPage(responses);

    }
    return jsonBean;
  }

  //获取我的收益
  public ResultBean<MyProfitBean> getMyProfitData(){
    // Reads the agent's earnings summary into MyProfitBean, the same bean type that getMyTeamData
    // fills.
    String response = mOkHttpClient.get("https://agent.mall.example/agent/getMyEarnings", getHeaders());
    Log.d("httpClinet","getMyProfitData :"+response);
    ResultBean<MyProfitBean> jsonBean = JsonUtils.getInstance().jsonToMyProfitBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/agent/getMyEarnings", "", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMyProfitBean(responses);

    }
    return jsonBean;

  }

  //获取我的收益明细
  public ResultBean<MyEarningsDetail> getEarningsDetail(int page,int pageSize,String districtCode,boolean subject){
    // Pages earnings detail. districtCode and the subject flag go into a nested condition object,
    // beside page and pageSize.
    RequestEarningsDetail bodyContent = new RequestEarningsDetail();
    bodyContent.page = page;
    bodyContent.pageSize = pageSize;
    RequestEarningsDetail.Condition condition = new RequestEarningsDetail.Condition();
    condition.districtCode = districtCode;
    condition.subject = subject;
    bodyContent.condition = condition;
    String json = JsonUtils.getInstance().getGson().toJson(bodyContent);
    String response = mOkHttpClient.post("https://agent.mall.example/account/agent/getEarningsDetail", json, getHeaders());
    Log.d("httpClinet","getEarningsDetail :"+response);
    ResultBean<MyEarningsDetail> jsonBean = JsonUtils.getInstance().jsonToMyEarningsDetail(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/agent/getEarningsDetail", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMyEarningsDetail(responses);

    }
    return jsonBean;
  }

  //获取我的团队数量
  public ResultBean<MyProfitBean> getMyTeamData(){
    // Reads the team size counts. The reply is parsed with jsonToMyProfitBean, like
    // getMyProfitData.
    String response = mOkHttpClient.get("https://agent.mall.example/agent/getMyPublicsNum", getHeaders());
    Log.d("httpClinet","getMyTeamData :"+response);
    ResultBean<MyProfitBean> jsonBean = JsonUtils.getInstance().jsonToMyProfitBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/agent/getMyPublicsNum", "", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMyProfitBean(responses);

    }
    return jsonBean;
  }

  //获取有推荐人的用户列表
  public ResultBean<ArrayList<RefreIdUserBean>> getRefreIdUserList(){
    // Lists the public users whose referrer is the current user.
    String response = mOkHttpClient.get("https://agent.mall.example/user/public/getPublicUserByReferId", getHeaders());
    Log.d("httpClinet","getRefreIdUserList :"+response);
    ResultBean<ArrayList<RefreIdUserBean>> jsonBean = JsonUtils.getInstance().jsonToRefreIdUserList(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/user/public/getPublicUserByReferId", "", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToRefreIdUserList(responses);

    }
    return jsonBean;
  }

  //获取当前个人信息
  public ResultBean<UserInfoBean> getAgentUser(){
    // Reads the current agent's profile. The login methods and createWithDraw call it to refresh
    // the profile cached in UserManager. Because it runs checkToken itself, a 401 here can trigger
    // a re-login.
    String response = mOkHttpClient.get("https://agent.mall.example/user/getAgentUser", getHeaders());
    Log.d("httpClinet","getAgentUser :"+response);
    ResultBean<UserInfoBean> jsonBean = JsonUtils.getInstance().jsonToUserInfoBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/user/getAgentUser", "", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToUserInfoBean(responses);

    }
    return jsonBean;
  }

  //获取我的团队明细
  public ResultBean<MyEarningsDetail> getMyTeamDetail(int page,int pageSize){
    // Team detail page. It posts to the same getEarningsDetail endpoint as getEarningsDetail, but
    // sends only page and pageSize and no condition object.
    Map map = new HashMap<String, Object>();
    map.put("page", page);
    map.put("pageSize", pageSize);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/account/agent/getEarningsDetail", json, getHeaders());
    Log.d("httpClinet","getEarningsDetail :"+response);
    ResultBean<MyEarningsDetail> jsonBean = JsonUtils.getInstance().jsonToMyEarningsDetail(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/agent/getEarningsDetail", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMyEarningsDetail(responses);

    }
    return jsonBean;
  }

  //获取用户列表数据
  public ResultBean<PublicUserListBean> getPublicUserPage(int page,int pageSize,int type,String districtCode,boolean subject){
    // Pages public users, with type, districtCode and subject in a nested condition.
    RequestPublicUserBean bean = new RequestPublicUserBean();
    bean.page = page;
    bean.pageSize = pageSize;
    RequestPublicUserBean.CondContent content = new RequestPublicUserBean.CondContent();
    content.type = type;
    content.districtCode = districtCode;
    content.subject = subject;
    bean.condition = content;

    String json = JsonUtils.getInstance().getGson().toJson(bean);
    String response = mOkHttpClient.post("https://agent.mall.example/agent/getPublicUserPage", json, getHeaders());
    Log.d("httpClinet","getPublicUserPage :"+response);
    ResultBean<PublicUserListBean> jsonBean = JsonUtils.getInstance().jsonToPublicUserListBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/agent/getPublicUserPage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToPublicUserListBean(responses);

    }
    return jsonBean;
  }

  //获取我的区域所有收益信息
  public ResultBean<MyRegionTotalEarnBean> getMyRegionTotalEarnings(){
    // Reads the totals across all of the agent's regions.
    String response = mOkHttpClient.get("https://agent.mall.example/agent/getMyRegionTotalEarnings", getHeaders());
    Log.d("httpClinet","getMyRegionTotalEarnings :"+response);
    ResultBean<MyRegionTotalEarnBean> jsonBean = JsonUtils.getInstance().jsonToMyRegionTotalEarnBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/agent/getMyRegionTotalEarnings", "", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMyRegionTotalEarnBean(responses);

    }
    return jsonBean;
  }

  //获取指定区域收益信息
  public ResultBean<MyRegionTotalEarnByIdBean> getMyRegionTotalEarningsById(String id){
    // Reads the earnings for one region, with its id in the path.
    String response = mOkHttpClient.get("https://agent.mall.example/agent/getMyRegionEarnings/"+id, getHeaders());
    Log.d("httpClinet","getMyRegionTotalEarningsById :"+response);
    ResultBean<MyRegionTotalEarnByIdBean> jsonBean = JsonUtils.getInstance().jsonToMyRegionTotalEarnByIdBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/agent/getMyRegionEarnings/"+id, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMyRegionTotalEarnByIdBean(responses);

    }
    return jsonBean;
  }

  //代理人-根据id获取区域数量信息
  public ResultBean<MyRegionPublicsNumBean> getMyRegionPublicsNum(String id){
    // Reads the public-user counts for one region id given in the path.
    String response = mOkHttpClient.get("https://agent.mall.example/agent/getMyRegionPublicsNum/"+id, getHeaders());
    Log.d("httpClinet","getMyRegionPublicsNum :"+response);
    ResultBean<MyRegionPublicsNumBean> jsonBean = JsonUtils.getInstance().jsonToMyRegionPublicsNumBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/agent/getMyRegionPublicsNum/"+id, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMyRegionPublicsNumBean(responses);

    }
    return jsonBean;
  }


  //查询所有代理人
  public ResultBean<AgentPublicUserListBean> getAgentPublicUserPage(String districtId,int page,int pageSize){
    // Pages the agents under a district. districtId is sent as the condition's districtCode.
    RequestAgentUserBean bean = new RequestAgentUserBean();
    bean.page = page;
    bean.pageSize = pageSize;
    RequestAgentUserBean.CondContent content = new RequestAgentUserBean.CondContent();
    content.districtCode = districtId;
    bean.condition = content;
    String json = JsonUtils.getInstance().getGson().toJson(bean);
    String response = mOkHttpClient.post("https://agent.mall.example/user/getMyAgentUserPage", json, getHeaders());
    Log.d("httpClinet","getPublicUserPage :"+response);
    ResultBean<AgentPublicUserListBean> jsonBean = JsonUtils.getInstance().jsonToAgentPublicUserListBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/user/getMyAgentUserPage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToAgentPublicUserListBean(responses);

    }
    return jsonBean;
  }

  //获取提现方式列表
  public ResultBean<ArrayList<WithdrawTypeBean>> getWithdrawTypeList(String districtId){
    // Lists the withdrawal methods available for a district code sent in the body.
    Map map = new HashMap<String, Object>();
    map.put("districtCode", districtId);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/account/agent/getWithdrawTypeList", json, getHeaders());
    Log.d("httpClinet","getPublicUserPage :"+response);
    ResultBean<ArrayList<WithdrawTypeBean>> jsonBean = JsonUtils.getInstance().jsonToWithdrawTypeBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/agent/getWithdrawTypeList", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToWithdrawTypeBean(responses);

    }
    return jsonBean;
  }

  //查询我的银行卡
  public ResultBean<MyCardBean> getBankCardPage(int page,int pageSize){
    // Pages the user's bank cards.
    Map map = new HashMap<String, Object>();
    map.put("page", page);
    map.put("pageSize", pageSize);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/user/getBankCardPage", json, getHeaders());
    Log.d("httpClinet","getBankCardPage :"+response);
    ResultBean<MyCardBean> jsonBean = JsonUtils.getInstance().jsonToMyCardBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/user/getBankCardPage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMyCardBean(responses);

    }
    return jsonBean;
  }

  //创建银行卡
  public BaseResult createBankCard(String bankName,String cardNumber,String bankUser,String bankPhoneNumber){
    // Adds a bank card. cardNumber is sent as cardNo, bankUser as userName and bankPhoneNumber as
    // msgPhone.
    Map map = new HashMap<String, Object>();
    map.put("bankName", bankName);
    map.put("cardNo", cardNumber);
    map.put("userName", bankUser);
    map.put("msgPhone", bankPhoneNumber);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/user/createBankCard", json, getHeaders());
    Log.d("httpClinet","createBankCard :"+response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode,result.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/user/createBankCard", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;
  }

  //删除银行卡
  public StringResponse deleteBankCard(String bankCardId){
    // Deletes a bank card by id in the path.
    String response = mOkHttpClient.delete("https://agent.mall.example/user/deleteBankCard/"+bankCardId, getHeaders());
    Log.d("httpClinet","deleteBankCard :"+response);
    StringResponse result = JsonUtils.getInstance().jsonToBaseBean(response);
    int status = checkToken(result.statusCode,result.code);
    if(status==1){
      String responses = mOkHttpClient.delete("https://agent.mall.example/user/deleteBankCard/"+bankCardId, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseBean(responses);

    }
    return result;
  }

  //创建提现单
  public BaseResult createWithDraw(int type,float money,int bankCardId,String districtCode){
    // Creates a withdrawal by type, bank card and district. money is a float, so Gson writes it as
    // a JSON number such as 100.0.
    Map map = new HashMap<String, Object>();
    map.put("type", type);
    map.put("money", money   );
    map.put("bankCardId", bankCardId);
    map.put("districtCode", districtCode);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/account/withdrawCashLog/createWithdrawCashLog", json, getHeaders());
    Log.d("httpClinet","createWithDraw :"+response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode,result.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/withdrawCashLog/createWithdrawCashLog", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    // Runs only after the withdrawal succeeds, whether on the first attempt or on the retry. The
    // profile is then reloaded and cached, so UserManager holds the server's profile after the
    // withdrawal. A failed reload keeps the old profile but still returns the successful result.
    if(result.getCode()==0){
      ResultBean<UserInfoBean> tempBean = getAgentUser();
      if(tempBean.getCode()==0){
        UserManager.getInstance().setmUserInfoBean(tempBean.getData());
      }
    }
    return result;
  }

  //查询消息列表
  public ResultBean<PushAnnouncementPageBean> getPushAnnouncementPage(int page,int pageSize,boolean now){
    // Pages push announcements. now is placed in the nested condition as isNow.
    RequestPushAnnouncementBean bean = new RequestPushAnnouncementBean();
    bean.page = page;
    bean.pageSize = pageSize;
    RequestPushAnnouncementBean.CondContent condition = new RequestPushAnnouncementBean.CondContent();
    condition.isNow = now;
    bean.condition = condition;
    String json = JsonUtils.getInstance().getGson().toJson(bean);
    String response = mOkHttpClient.post("https://agent.mall.example/marketing/xg/getPushAnnouncementPage", json, getHeaders());
    Log.d("httpClinet","getPushAnnouncementPage :"+response);
    ResultBean<PushAnnouncementPageBean> jsonBean = JsonUtils.getInstance().jsonToPushAnnouncementPageBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/marketing/xg/getPushAnnouncementPage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToPushAnnouncementPageBean(responses);

    }
    return jsonBean;
  }

  //查询系统消息列表
  public ResultBean<SystemUserMessagePageBean> getSystemUserMessagePageBean(int page,int pageSize){
    // Pages the user's system messages.
    Map map = new HashMap<String, Object>();
    map.put("page", page);
    map.put("pageSize", pageSize);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/user/getSystemUserMessagePage", json, getHeaders());
    Log.d("httpClinet","getSystemUserMessagePageBean :"+response);
    ResultBean<SystemUserMessagePageBean> jsonBean = JsonUtils.getInstance().jsonToSystemUserMessagePageBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/user/getSystemUserMessagePage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToSystemUserMessagePageBean(responses);

    }
    return jsonBean;
  }


  //查询代理人营销信息
  public ResultBean<MarketInfoBean> getMyMarketingInfo(){
    // Reads the agent's marketing summary into MarketInfoBean.
    String response = mOkHttpClient.get("https://agent.mall.example/user/getMyMarketingInfo", getHeaders());
    Log.d("httpClinet","getMyMarketingInfo :"+response);
    ResultBean<MarketInfoBean> jsonBean = JsonUtils.getInstance().jsonToMarketInfoBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/user/getMyMarketingInfo", "", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMarketInfoBean(responses);

    }
    return jsonBean;
  }

  //查询代理人红包列表
  public ResultBean<MarketRedBean> getMyRedEnvelopPage(int page,int pageSize){
    // Pages the agent's red envelopes.
    Map map = new HashMap<String, Object>();
    map.put("page", page);
    map.put("pageSize", pageSize);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/account/agent/getMyRedEnvelopPage", json, getHeaders());
    Log.d("httpClinet","getSystemUserMessagePageBean :"+response);
    ResultBean<MarketRedBean> jsonBean = JsonUtils.getInstance().jsonToMarketRedBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/agent/getMyRedEnvelopPage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMarketRedBean(responses);

    }
    return jsonBean;
  }

  //查询红包领取记录
  public ResultBean<RedPacketDetailBean> getMyRedEnvRecordPage(int page,int pageSize){
    // Pages the claim records of the agent's red envelopes.
    Map map = new HashMap<String, Object>();
    map.put("page", page);
    map.put("pageSize", pageSize);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/account/agent/getMyRedEnvRecordPage", json, getHeaders());
    Log.d("httpClinet","getMyRedEnvRecordPage :"+response);
    ResultBean<RedPacketDetailBean> jsonBean = JsonUtils.getInstance().jsonToRedPacketDetailBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/agent/getMyRedEnvRecordPage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToRedPacketDetailBean(responses);

    }
    return jsonBean;
  }

  //绑定或解绑用户与第三方登录信息
  public BaseResult bangUserThredLogin(int optType,int thyType,String userId,String openId){
    // Binds or unbinds a third-party login by PUT to /user. optType chooses the operation, thyType
    // is sent as thpType and userId as thpUserId.
    Map map = new HashMap<String, Object>();
    map.put("optType", optType);
    map.put("thpType", thyType);
    map.put("thpUserId", userId);
    map.put("openId", openId);

    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.put("https://agent.mall.example/user", json, getHeaders());
    Log.d("httpClinet","bangUserThredLogin :"+response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode,result.getCode());
    if(status==1){
      String responses = mOkHttpClient.put("https://agent.mall.example/user", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;
  }

  //查询提现记录
  public ResultBean<TiQuJIluBean> getWithdrawCashLogPage(int page,int pageSize){
    // Pages the withdrawal records.
    Map map = new HashMap<String, Object>();
    map.put("page", page);
    map.put("pageSize", pageSize);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/account/withdrawCashLog/getWithdrawCashLogPage", json, getHeaders());
    Log.d("httpClinet","getWithdrawCashLogPage :"+response);
    ResultBean<TiQuJIluBean> jsonBean = JsonUtils.getInstance().jsonToTiQuJIluBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/account/withdrawCashLog/getWithdrawCashLogPage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToTiQuJIluBean(responses);

    }
    return jsonBean;
  }

  //查询主题活动列表
  public ResultBean<MarketThemeBean> getThemeActivityPage(int page,int pageSize){
    // Pages the theme activities.
    Map map = new HashMap<String, Object>();
    map.put("page", page);
    map.put("pageSize", pageSize);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/getThemeActivityPage", json, getHeaders());
    Log.d("httpClinet","getSystemUserMessagePageBean :"+response);
    ResultBean<MarketThemeBean> jsonBean = JsonUtils.getInstance().jsonToMarketThemeBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/getThemeActivityPage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMarketThemeBean(responses);

    }
    return jsonBean;
  }

  //主题活动创建
  public BaseResult createThemeActivity(String title, String tempLate, long startTime, long endTime, String imgUrl){
    // Creates a theme activity. tempLate is sent as remark, and the times are sent as longs whose
    // unit is set by the caller.
    Map map = new HashMap<String, Object>();
    map.put("title", title);
    map.put("remark", tempLate);
    map.put("startTime", startTime);
    map.put("endTime", endTime);
    map.put("imgUrl", imgUrl);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/createThemeActivity", json, getHeaders());
    Log.d("httpClinet","createThemeActivity :"+response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode,result.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/createThemeActivity", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;
  }

  //游戏玩法列表
  public ResultBean<ArrayList<GameReleaseBean>> getGameRaceLeaseType(){
    // Lists the game play types as GameReleaseBean items.
    String response = mOkHttpClient.get("https://agent.mall.example/marketing/gameRace/getGameRaceLeaseType", getHeaders());
    Log.d("httpClinet","getGameRaceLeaseType :"+response);
    ResultBean<ArrayList<GameReleaseBean>> jsonBean = JsonUtils.getInstance().jsonToGameRaceLeaseType(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/marketing/gameRace/getGameRaceLeaseType", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToGameRaceLeaseType(responses);

    }
    return jsonBean;
  }

  //创建活动
  public ResultBean<CreateActivityBean> createActivity(int type, int id,String title,int number,float totalMoney,String gameType,long startTime,long endTime,String activityImg,String gameId,int raceUserNum,int winUserNum,String tempLate){
    // Creates an activity under a theme. The keys are remapped: id becomes themeActivityId,
    // gameType leaseId, activityImg prizeRemark, gameId subConfigId, raceUserNum prizeNum,
    // winUserNum sortNo and tempLate password.
    Map map = new HashMap<String, Object>();
    map.put("type", type);
    map.put("themeActivityId", id);
    map.put("title", title);
    map.put("number", number);
    map.put("totalMoney", totalMoney);
    map.put("leaseId", gameType);
    // startTime and endTime are sent only when non-zero, so passing 0 leaves that field out of the
    // body entirely.
    if(startTime!=0){
      map.put("startTime", startTime);
    }
    if(endTime!=0){
      map.put("endTime", endTime);
    }
    map.put("prizeRemark", activityImg);
    map.put("subConfigId", gameId);
    map.put("prizeNum", raceUserNum);
    map.put("sortNo", winUserNum);
    map.put("password", tempLate);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/createActivity", json, getHeaders());
    Log.d("httpClinet","createActivity :"+response);
    ResultBean<CreateActivityBean> jsonBean = JsonUtils.getInstance().jsonToCreateActivityBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/createActivity", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToCreateActivityBean(responses);

    }
    return jsonBean;
  }

  //查询活动列表
  public ResultBean<MarketActivityPageBean> getActivityPage(int page,int pageSize,int id){
    // Pages the activities of one theme, whose id is sent in the nested condition as
    // themeActivityId.
    RequestActivityBean bean = new RequestActivityBean();
    bean.page = page;
    bean.pageSize = pageSize;
    RequestActivityBean.CondContent content = new RequestActivityBean.CondContent();
    content.themeActivityId = id;
    bean.condition = content;
    String json = JsonUtils.getInstance().getGson().toJson(bean);
    String response = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/getActivityPage", json, getHeaders());
    Log.d("httpClinet","getActivityPage :"+response);
    ResultBean<MarketActivityPageBean> jsonBean = JsonUtils.getInstance().jsonToMarketActivityPageBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/getActivityPage", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToMarketActivityPageBean(responses);

    }
    return jsonBean;
  }

  //根据主键Id查询活动数据
  public ResultBean<CreateActivityBean> getActivityById(String id){
    // Reads one activity by id. It uses the same converter as createActivity, so both return
    // CreateActivityBean.
    String response = mOkHttpClient.get("https://agent.mall.example/marketing/themeActivity/getActivityById/"+id, getHeaders());
    Log.d("httpClinet","getActivityById :"+response);
    ResultBean<CreateActivityBean> jsonBean = JsonUtils.getInstance().jsonToCreateActivityBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.get("https://agent.mall.example/marketing/themeActivity/getActivityById/"+id, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToCreateActivityBean(responses);

    }
    return jsonBean;
  }

  //游戏主题筛选
  public BaseResult screeningActivity(int id,int type){
    // Runs the screening step for an activity. Type 2 also sends isReset true: (7, 2) gives {id:7,
    // type:2, isReset:true}, while (7, 1) leaves isReset out.
    Map map = new HashMap<String, Object>();
    map.put("id", id);
    map.put("type", type);
    if(type==2){
      map.put("isReset", true);
    }
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/screening", json, getHeaders());
    Log.d("httpClinet","screeningActivity :"+response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode,result.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/screening", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;
  }

  //开始游戏
  public BaseResult gameStart(String id){
    // Starts the game for an activity, whose id is a String here, on the yjkp path.
    Map map = new HashMap<String, Object>();
    map.put("id", id);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/activity/yjkp/startGame", json, getHeaders());
    Log.d("httpClinet","screeningActivity :"+response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode,result.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/activity/yjkp/startGame", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;
  }

  //红包活动筛选
  public BaseResult redScreeningActivity(int id){
    // Runs the red-envelope screening for an activity id.
    Map map = new HashMap<String, Object>();
    map.put("id", id);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/redScreening", json, getHeaders());
    Log.d("httpClinet","redScreeningActivity :"+response);
    BaseResult result = JsonUtils.getInstance().jsonToBaseResultBean(response);
    int status = checkToken(result.statusCode,result.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/marketing/themeActivity/redScreening", json, getHeaders());
      result = JsonUtils.getInstance().jsonToBaseResultBean(responses);

    }
    return result;
  }

  //获取游戏对象
  public ResultBean<GameRaceBean> getGameRaceVo(String id,String userId){
    // Reads a game-race object for an activity and a user. Unlike the other methods, it posts to
    // the mobile host, while still sending the same Authorization token.
    Map map = new HashMap<String, Object>();
    map.put("id", id);
    map.put("userId", userId);
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://mobile.mall.example/marketing/gameRace/getGameRaceVo", json, getHeaders());
    Log.d("httpClinet","getGameRaceVo :"+response);
    ResultBean<GameRaceBean> jsonBean = JsonUtils.getInstance().jsonToGameRaceBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://mobile.mall.example/marketing/gameRace/getGameRaceVo", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToGameRaceBean(responses);

    }
    return jsonBean;
  }

  //查询YJKP子配置列表
  public ResultBean<ArrayList<RunGiftBean>> getSubConfigList(){
    // Lists the sub-configs for the fixed code YJKP, parsed into RunGiftBean items.
    Map map = new HashMap<String, Object>();
    map.put("code", "YJKP");
    String json = JsonUtils.getInstance().getGson().toJson(map);
    String response = mOkHttpClient.post("https://agent.mall.example/marketing/config/getSubConfigList", json, getHeaders());
    Log.d("httpClinet","getSubConfigList :"+response);
    ResultBean<ArrayList<RunGiftBean>> jsonBean = JsonUtils.getInstance().jsonToRunSubGiftBean(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/marketing/config/getSubConfigList", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToRunSubGiftBean(responses);

    }
    return jsonBean;
  }

  /**
   * SMS-code login through the encrypted channel. The map, including a timestamp, is encrypted
   * into an envelope and sent with the apikey header. The reply's data is decrypted, and MapToBean
   * turns it into a login result.
   */
  public ResultBean<ResponseLoginBean> quickogin(String loginName, String messCode, String deviceNo) {

    Map map = new HashMap<String, Object>();
    map.put("loginName", loginName);
    map.put("messCode", messCode);
    map.put("deviceNo", deviceNo);
    if (deviceNo.equals("")) {
      map.put("platform", "web");
    } else {
      map.put("platform", "android");
    }
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);

    String response = mOkHttpClient.post("https://agent.mall.example/user/quick/login", json, getHeaders(true));
    Log.d("httpClinet", "login :" + response);
    ResultBean<ResponseLoginBean> jsonBean;
    // The reply is read as an envelope whose data is decrypted to a string before mapping. No
    // checkToken step follows, so a 401 is returned to the caller as-is.
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    jsonBean = MapToBean.MapToResponseLoginBean(value);

    if (jsonBean.getCode() == 0) {
      UserManager.getInstance().setToken(jsonBean.getData().token);
      if (jsonBean.getData().userInfo != null) {
        UserManager.getInstance().setmUserInfoBean(jsonBean.getData().userInfo);
        loginForClinet(jsonBean.getData().userInfo.shopId + "");
      } else {
        // In this fallback the queue config is loaded before the profile is cached, the reverse of
        // the order used in login.
        ResultBean<UserInfoBean> tempBean = getAgentUser();
        if (tempBean.getCode() == 0) {
          loginForClinet(tempBean.getData().shopId + "");
          UserManager.getInstance().setmUserInfoBean(tempBean.getData());
        }
      }

    }
    return jsonBean;
  }

  /**
   * Requests an SMS code for quick login through the encrypted channel. The retry resends the same
   * encrypted string, so it carries the timestamp taken before the first attempt.
   */
  public BaseResult sendQuickLoginCode(String phone) {
    Map map = new HashMap<String, Object>();
    map.put("phoneNumber", phone);
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);
    String response = mOkHttpClient.post("https://agent.mall.example/user/quick/msg", json, getHeaders(true));
    Log.d("httpClinet", "sendResetCode :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/user/quick/msg", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);

    }
    return result;
  }

  /**
   * Requests a registration SMS code. The encrypted flow and the single retry match
   * sendQuickLoginCode.
   */
  public BaseResult sendRegisetCode(String phone) {
    Map map = new HashMap<String, Object>();
    map.put("phoneNumber", phone);
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);
    String response = mOkHttpClient.post("https://agent.mall.example/user/msg", json, getHeaders(true));
    Log.d("httpClinet", "sendResetCode :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/user/msg", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);
    }
    return result;
  }

  /**
   * Registers a shop account through the encrypted channel. On success it logs in straight away
   * and prepares the IM account.
   */
  public BaseResult registerShop(String phone, String pwd, String requestCode) {
    Map map = new HashMap<String, Object>();
    map.put("loginName", phone);
    map.put("password", pwd);
    map.put("requestCode", requestCode);

    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);
    String response = mOkHttpClient.post("https://agent.mall.example/shop/user/register", json, getHeaders(true));

    Log.d("httpClinet", "sendResetCode :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);


    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/user/register", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);
    }
    //注册成功后直接登录并创建IM账号
    try{
    // Runs only for code 0. login is called with the new credentials and this device's id. On
    // success the credentials and login type 0 are stored, so checkToken can later log in again by
    // password with them.
    if(result.getCode()==0){
      ResultBean<ResponseLoginBean> tempBean = login(phone, pwd, GetDeviceId.getUniqueId());
      if(tempBean.getCode()==0){
        UserManager.getInstance().setUserId(tempBean.getData().getUserId());
        UserManager.getInstance().setUserType(tempBean.getData().getUserType());
        UserManager.getInstance().setToken(tempBean.getData().getToken());
        UserManager.getInstance().setThyType(0);
        UserManager.getInstance().setPhone(phone);
        UserManager.getInstance().setPwd(pwd);
        UserManager.getInstance().setShopkeeper(tempBean.getData().shopkeeper);

        // IM account name built from the login reply. For example, userType 3 and userId 42 give
        // hs_3_42, which is passed with the phone to NimHelper.
        String  tempIm = "hs_"+tempBean.getData().getUserType()+"_"+tempBean.getData().getUserId();

        Log.d("ShopRegister","registerShop ==> "+tempIm);
        NimHelper.readyCreatImtoken(tempBean.getData().getUserType(),tempIm,phone);
      }

    }

    }catch (Exception e){
      // Any exception from the login or IM steps, including ApiException from the queue-config
      // load, is printed and swallowed. The registration result is therefore still returned.
      e.printStackTrace();
    }

    return result;
  }

  /**
   * Lists categories for authType, which is sent under the key id, through the encrypted channel.
   */
  public ResultBean<ArrayList<CatoryLeftBean>> getListCategory(String authType) {
    Map map = new HashMap<String, Object>();
    map.put("id", authType);
    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/listCategory", json, getHeaders(true));

    ResultBean<ArrayList<CatoryLeftBean>> jsonBean;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    jsonBean = MapToBean.MapToCatoryLeftBeanBean(value);

    Log.d("httpClinet", "getListCategory :" + response);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/listCategory", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      jsonBean = MapToBean.MapToCatoryLeftBeanBean(values);

    }
    return jsonBean;

  }

  /**
   * Reads a shop's base info for userId through the encrypted channel into StoreOneBean.
   */
  public ResultBean<StoreOneBean> getStoreOneBean(String userId) {

    Map map = new HashMap<String, Object>();
    map.put("userId", userId);
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/baseInfo", json, getHeaders(true));
    Log.d("httpClinet", "getStoreOneBean :" + response);
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    ResultBean<StoreOneBean> jsonBean = MapToBean.MapToStoreOneBean(value);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/baseInfo", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      jsonBean = MapToBean.MapToStoreOneBean(values);
    }
    return jsonBean;
  }

  /**
   * Reads the shop's pending review record. It uses the same bean and flow as getStoreOneBean, but
   * the shopReview/detail endpoint.
   */
  public ResultBean<StoreOneBean> getApplyStoreOneBean(String userId) {

    Map map = new HashMap<String, Object>();
    map.put("userId", userId);
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/shopReview/detail", json, getHeaders(true));

    Log.d("httpClinet", "getStoreOneBean :" + response);
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    ResultBean<StoreOneBean> jsonBean = MapToBean.MapToStoreOneBean(value);

    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/shopReview/detail", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      jsonBean = MapToBean.MapToStoreOneBean(values);
    }
    return jsonBean;
  }

  /**
   * Submits a shop application built from the caller's bean, through the encrypted channel.
   */
  public BaseResult storeApply(StoreOneBean bean) {

    // The status is forced to -1 before the bean becomes a map. Any value the caller set is
    // replaced, and the caller's object still holds -1 afterwards.
    bean.setStatus(-1);

    // getStringJsonMap supplies the fields, and the timestamp is added to that map before
    // encryption.
    Map map = bean.getStringJsonMap();
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/apply", json, getHeaders(true));

    Log.d("httpClinet", "storeApply :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/apply", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);
    }
    return result;

  }

  /**
   * Submits shop edits from StoreUpdateBean through the encrypted channel. Unlike storeApply, it
   * does not change the bean.
   */
  public BaseResult storeEdit(StoreUpdateBean bean) {


    Map map = bean.getStringJsonMap();
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/edit", json, getHeaders(true));

    Log.d("httpClinet", "storeEdit :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);

    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/edit", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);
    }
    return result;

  }


  /**
   * Pages shop images, using the request bean's map plus a timestamp.
   */
  public ResultBean<StorePhotoListBean> getListImages(RequestImagesBean bean) {

    Map map = bean.getStringJsonMap();
    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/getImages", json, getHeaders(true));

    Log.d("httpClinet", "getListCategory :" + response);
    ResultBean<StorePhotoListBean> jsonBean;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    jsonBean = MapToBean.MapToStorePhotoListBean(value);

    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/getImages", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      jsonBean = MapToBean.MapToStorePhotoListBean(values);
    }
    return jsonBean;

  }


  /**
   * Uploads an image reference. Shop id, url, weight and type are all sent as strings.
   */
  public BaseResult storeImageUpload(String shopId, String url, String weight, String type) {

    Map map = new HashMap<String, Object>();
    map.put("shopId", shopId);
    map.put("url", url);
    map.put("weight", weight);
    map.put("type", type);
    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/image/upload", json, getHeaders(true));
    Log.d("httpClinet", "storeImageUpload :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/image/upload", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);
    }

    return result;
  }


  /**
   * Removes the images described by StoreImgDelBean.
   */
  public BaseResult storeImageRemove(StoreImgDelBean bean) {

    Map map = bean.getStringJsonMap();
    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/image/remove", json, getHeaders(true));
    Log.d("httpClinet", "storeImageUpload :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/image/remove", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);
    }

    return result;

  }

  /**
   * Reads the shop that navigation leads to for userId.
   */
  public ResultBean<StoreOneBean> getNavigateShopBean(String userId) {
    Map map = new HashMap<String, Object>();
    map.put("userId", userId);
    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/navigate/shop", json, getHeaders(true));

    Log.d("httpClinet", "getNavigateShopBean :" + response);
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    ResultBean<StoreOneBean> jsonBean = MapToBean.MapToStoreOneBean(value);

    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/navigate/shop", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      jsonBean = MapToBean.MapToStoreOneBean(values);
    }
    return jsonBean;
  }

  /**
   * Reads a shop's audit rejection reasons. The shop id is sent under the key id.
   */
  public ResultBean<ResonAduitListBean> auditReson(String shopId) {

    Map map = new HashMap<String, Object>();
    map.put("id", shopId);
    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/audit/reason", json, getHeaders(true));


    Log.d("httpClinet", "getNavigateShopBean :" + response);
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    ResultBean<ResonAduitListBean> jsonBean = MapToBean.MapToResonAduitListBean(value);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/audit/reason", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      jsonBean = MapToBean.MapToResonAduitListBean(values);
    }
    return jsonBean;
  }

  /**
   * Changes a shop's status. The local result is named thyStatus because the parameter status
   * already holds the new shop status.
   */
  public BaseResult shopStatusEdit(String shopId, String status) {


    Map map = new HashMap<String, Object>();
    map.put("id", shopId);
    map.put("status", status);
    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/status/edit", json, getHeaders(true));
    Log.d("httpClinet", "storeImageUpload :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);
    int thyStatus = checkToken(result.statusCode, result.getCode());
    if (thyStatus == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/status/edit", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);
    }
    return result;
  }


  /**
   * Posts only a timestamp to the shop token endpoint. The reply is a BaseResult, and nothing is
   * written to UserManager here.
   */
  public BaseResult updateToken() {

    Map map = new HashMap<String, Object>();
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/user/updateToken", json, getHeaders(true));

    Log.d("httpClinet", "sendResetCode :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);

    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/user/updateToken", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);
    }
    return result;


  }

  /**
   * Reads the published app version.
   */
  public ResultBean<AppVersionBean> getAppVersion() {
    try{
    String response = mOkHttpClient.get("https://agent.mall.example/marketing/appActivity/getAppVersion", getHeaders());
    Log.d("httpClinet", "getAppVersion :" + response);
    ResultBean<AppVersionBean> jsonBean = JsonUtils.getInstance().jsonToAppVersionBean(response);
    // A null bean from the parser returns null before checkToken runs. Any exception is printed
    // and also yields null, so callers must handle a null result.
    if (jsonBean == null) return null;
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.get("https://agent.mall.example/marketing/appActivity/getAppVersion", getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToAppVersionBean(responses);

    }
    return jsonBean;

    }catch (Exception e){
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Posts the share bean as plain JSON, not encrypted, and receives a list of strings.
   */
  public ResultBean<ArrayList<String>> shareShopLink(ShareShopLinkBean bodyBean){


    String json = JsonUtils.getInstance().getGson().toJson(bodyBean);
    String response = mOkHttpClient.post("https://agent.mall.example/shop/booking/shareShop", json, getHeaders());
    Log.d("httpClinet","loadUserList :"+response);
    ResultBean<ArrayList<String>> jsonBean = JsonUtils.getInstance().jsonToString(response);
    int status = checkToken(jsonBean.statusCode,jsonBean.getCode());
    if(status==1){
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/booking/shareShop", json, getHeaders());
      jsonBean = JsonUtils.getInstance().jsonToString(responses);

    }

    return jsonBean;
  }


  /**
   * Fetches the queue config for the shop and caches it only on code 0. A failure leaves the
   * previous config in UserManager.
   */
  private void loginForClinet(String shopId) {
    ResultBean<MqConfigBean> tempBeans = getRabbitMqConfig(shopId);
    if (tempBeans.getCode() == 0) {
      UserManager.getInstance().setMqConfigBean(tempBeans.getData());
    }
  }


  /**
   * Encrypted request for the shop's queue configuration, reached from the login paths through
   * loginForClinet. It has no checkToken step.
   */
  public ResultBean<MqConfigBean> getRabbitMqConfig(String shopId) {


    Map map = new HashMap<String, Object>();
    map.put("shopId", shopId);
    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/getcond", json, getHeaders(true));
    Log.d("httpClinet", "gameRaceShare :" + response);
    // An empty response is turned into ApiException before decryption is attempted. Since
    // ApiException is unchecked, it passes up through loginForClinet and the login method that
    // called it.
    throwNetError(response);
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    ResultBean<MqConfigBean> jsonBean = MapToBean.MapToMqConfigBean(value);

    return jsonBean;
  }

  //获取商户收藏列表
  public ResultBean<StoreCollectListBean> getShopCollectionPageList(RequestCollectBean bodyBean) {

    // Pages the user's collected shops from the request bean through the encrypted channel.
    Map map = bodyBean.getStringJsonMap();
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);

    String response = mOkHttpClient.post("https://agent.mall.example/shop/collection/getShopCollectionPageList", json, getHeaders(true));
    Log.d("httpClinet", "getShopCollectionPageList :" + response);
    ResultBean<StoreCollectListBean> jsonBean;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    jsonBean = MapToBean.MapToStoreCollectListBean(value);

    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String response2 = mOkHttpClient.post("https://agent.mall.example/shop/collection/getShopCollectionPageList", json, getHeaders(true));
      String value2 = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response2).data);
      jsonBean = MapToBean.MapToStoreCollectListBean(value2);
    }

    return jsonBean;
  }

  //商家预约详情
  public ResultBean<BookingMeetBean> bookingDetail(String bookingId) {

    // Reads one booking by id through the encrypted channel.
    Map map = new HashMap<String, Object>();
    map.put("id", bookingId);
    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/booking/detail", json, getHeaders(true));
    Log.d("httpClinet", "bookingDetail :" + response);
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    ResultBean<BookingMeetBean> jsonBean = MapToBean.MapToBookingMeetBean(value);
    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/booking/detail", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      jsonBean = MapToBean.MapToBookingMeetBean(values);
    }
    return jsonBean;
  }

  /**
   * Updates a booking's status together with a cancel reason. The local result is named status2
   * because status is the parameter.
   */
  public BaseResult updateBookingStatus(String bookingId, int status, String message) {


    Map map = new HashMap<String, Object>();
    map.put("id", bookingId);
    map.put("status", status);
    map.put("cancelReason", message);
    map.put("timestamp", RsaUtils.getTimesTamp());

    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/booking/updateStatus", json, getHeaders(true));
    Log.d("httpClinet", "sendResetCode :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);
    int status2 = checkToken(result.statusCode, result.getCode());
    if (status2 == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/booking/updateStatus", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);
    }
    return result;


  }

  /**
   * Submits payment for a booking from the request bean's map.
   */
  public ResultBean<SubmitPayResponseBean> submitPayment(SubmitPayRequestBean bodyBean) {

    Map map = bodyBean.getStringJsonMap();
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/booking/submitPayment", json, getHeaders(true));
    Log.d("httpClinet", "sendResetCode :" + response);

    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    ResultBean<SubmitPayResponseBean> jsonBean = MapToBean.MapToSubmitPayResponseBean(value);

    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/booking/submitPayment", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      jsonBean = MapToBean.MapToSubmitPayResponseBean(values);
    }
    return jsonBean;
  }

  /**
   * Asks the server to price an amount for a shop. amountText is sent as price.
   */
  public ResultBean<CalculatePriceBean> calculatePrice(String shopId, String amountText, String shopRate) {


    Map map = new HashMap<String, Object>();
    map.put("shopId", shopId);
    map.put("price", amountText);
    // adjustedShopRate is included only when shopRate is non-empty. A null shopRate throws at
    // isEmpty.
    if (!shopRate.isEmpty()) {
      map.put("adjustedShopRate", shopRate);
    }
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/booking/calculatePrice", json, getHeaders(true));

    Log.d("httpClinet", "bookingDetail :" + response);
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    ResultBean<CalculatePriceBean> jsonBean = MapToBean.MapToCalculatePriceBean(value);

    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/booking/calculatePrice", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      jsonBean = MapToBean.MapToCalculatePriceBean(values);
    }
    return jsonBean;
  }

  /**
   * Sets an agent's rate. userId is sent under the key id.
   */
  public BaseResult agentRateEdit(String userId, String rate) {

    Map map = new HashMap<String, Object>();
    map.put("id", userId);
    map.put("rate", rate);
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);

    String response = mOkHttpClient.post("https://agent.mall.example/shop/agent/rate/edit", json, getHeaders(true));
    Log.d("httpClinet", "sendResetCode :" + response);
    BaseResult result;
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    result = MapToBean.MapToBaseResult(value);
    int status = checkToken(result.statusCode, result.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/agent/rate/edit", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      result = MapToBean.MapToBaseResult(values);
    }
    return result;

  }

  /**
   * Prices a rate on its own. The reply becomes CalculateRatePriceBean.
   */
  public ResultBean<CalculateRatePriceBean> calculateRatePrice(String rate) {

    Map map = new HashMap<String, Object>();
    map.put("rate", rate);
    map.put("timestamp", RsaUtils.getTimesTamp());
    String json = getRequestOpensslString(map);


    String response = mOkHttpClient.post("https://agent.mall.example/shop/rate/calculatePrice", json, getHeaders(true));

    Log.d("httpClinet", "bookingDetail :" + response);
    String value = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(response).data);
    ResultBean<CalculateRatePriceBean> jsonBean = MapToBean.MapToCalculateRatePriceBean(value);

    int status = checkToken(jsonBean.statusCode, jsonBean.getCode());
    if (status == 1) {
      String responses = mOkHttpClient.post("https://agent.mall.example/shop/rate/calculatePrice", json, getHeaders(true));
      String values = RsaUtils.decryptStrings(JsonUtils.getInstance().jsonToBaseRsaBean(responses).data);
      jsonBean = MapToBean.MapToCalculateRatePriceBean(values);
    }
    return jsonBean;
  }

  // 0: token valid, 1: re-logged in and the request may be retried, 2: login expired
  private int checkToken(int code1, int code2) {
    // Only a 401 in either code starts any work. With no stored token the session counts as ended.
    // Otherwise the stored login type picks the re-login: 0 password, 1 WeChat, 2 Alipay, each
    // passing UserManager's phone and pwd as its first two arguments. Any other login type falls
    // through and returns 0 despite the 401. Example: statusCode 401, a stored token, type 0 and a
    // login reply with code 0 give 1.
    if (code2 == 401 || code1 == 401) {
      if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
        return 2;
      } else {
        if (UserManager.getInstance().getThyType() == 0) { //账号密码登录
          ResultBean<ResponseLoginBean> jsonBean =
                  login(UserManager.getInstance().getPhone(), UserManager.getInstance().getPwd(), GetDeviceId.getUniqueId());
          // A successful re-login stores the token and the game-race role flags and returns 1. Any
          // other code returns 2, and the caller keeps its first result.
          if (jsonBean.getCode() == 0) {
            UserManager.getInstance().setToken(jsonBean.getData().getToken());
            UserManager.getInstance().setThyType(0);
            UserManager.getInstance().setGameRaceRole(jsonBean.getData().isGameRaceRole());
            UserManager.getInstance().setGameRaceGoodsRole(jsonBean.getData().isGameRaceGoodsRole());
            return 1;
          } else {
            return 2;
          }

        } else if (UserManager.getInstance().getThyType() == 1) {//微信登录
          ResultBean<ResponseLoginBean> jsonBean =
                  loginWx(UserManager.getInstance().getPhone(), UserManager.getInstance().getPwd(), GetDeviceId.getUniqueId());
          if (jsonBean.getCode() == 0) {
            UserManager.getInstance().setToken(jsonBean.getData().getToken());
            UserManager.getInstance().setThyType(1);
            UserManager.getInstance().setGameRaceRole(jsonBean.getData().isGameRaceRole());
            UserManager.getInstance().setGameRaceGoodsRole(jsonBean.getData().isGameRaceGoodsRole());
            return 1;
          } else {
            return 2;
          }
        } else if (UserManager.getInstance().getThyType() == 2) { //阿里登录
          ResultBean<ResponseAliLoginBean> jsonBean =
                  loginAli(UserManager.getInstance().getPhone(), UserManager.getInstance().getPwd(), GetDeviceId.getUniqueId());
          if (jsonBean.getCode() == 0) {
            UserManager.getInstance().setToken(jsonBean.getData().getToken());
            UserManager.getInstance().setThyType(2);
            UserManager.getInstance().setGameRaceRole(jsonBean.getData().isGameRaceRole());
            UserManager.getInstance().setGameRaceGoodsRole(jsonBean.getData().isGameRaceGoodsRole());
            return 1;
          } else {
            return 2;
          }
        }
      }
    }
    return 0;
  }

  private void gotoLogin() {
    Intent intent = new Intent(MyApplication.getInstance(), LoginForActivity.class);
    MyApplication.getInstance().startActivity(intent);

  }

  /**
   * Encrypts the map with RsaUtils into a list of strings and places it in BaseRsaBean's data
   * field. The request body is the JSON of that envelope, and callers reuse the same string for
   * their retry.
   */
  private String getRequestOpensslString(Map map) {
    ArrayList<String> strings = RsaUtils.encrypyStrings(map);

    BaseRsaBean baseRsaBean = new BaseRsaBean();
    baseRsaBean.data = strings;


    return JsonUtils.getInstance().getGson().toJson(baseRsaBean);
  }

  /**
   * Throws ApiException with code 10003 when the response is empty, so getRabbitMqConfig never
   * tries to read or decrypt an empty envelope.
   */
  private void throwNetError(String response) {
    if (StringUtils.isEmpty(response)) {
      throw new ApiException("10003", "请求数据超时,请检查网络是否正常");
    }
  }


}

/*
 * Turns JSON text into typed bean objects, and beans back into JSON, all through one shared Gson
 * instance. The static getObject overloads do the binding. Each instance method on the singleton
 * builds a TypeToken for one target shape, usually ResultBean around a bean or an ArrayList of
 * beans, and passes it to getObject. Any Exception from that call is printed and turned into a
 * null return. parseJsonToMap is a separate path that flattens one JSON object into string pairs
 * without binding to a bean. The only state is the two static fields set at class load, and
 * nothing here reassigns them.
 */
package com.lormelor.hszxproject.data.remote.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lormelor.hszxproject.data.remote.bean.AppVersionBean;
import com.lormelor.hszxproject.data.remote.bean.BaseHttpResult;
import com.lormelor.hszxproject.data.remote.bean.BaseRsaBean;
import com.lormelor.hszxproject.data.remote.bean.MarketRentalJpBean;
import com.lormelor.hszxproject.data.remote.bean.reseste.ProfitBean;
import com.lormelor.hszxproject.data.remote.bean.response.AddFriendBean;
import com.lormelor.hszxproject.data.remote.bean.response.AddressSelectBean;
import com.lormelor.hszxproject.data.remote.bean.response.AfterSaleDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.AgentPublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.CreateActivityBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderListBean;
import com.lormelor.hszxproject.data.remote.bean.response.FirUpdateBean;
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
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAccountBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAddressBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.bean.response.RunGiftBean;
import com.lormelor.hszxproject.data.remote.bean.response.ScanInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.SendIntegralBean;
import com.lormelor.hszxproject.data.remote.bean.response.SystemUserMessagePageBean;
import com.lormelor.hszxproject.data.remote.bean.response.TiQuJIluBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserCreditBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.WebSocketJoinBean;
import com.lormelor.hszxproject.data.remote.bean.response.WithdrawTypeBean;
import com.lormelor.hszxproject.data.remote.event.ShopBookEventBean;
import com.lormelor.hszxproject.data.remote.ktbean.BookingMeetBean;
import com.lormelor.hszxproject.data.remote.ktbean.CalculatePriceBean;
import com.lormelor.hszxproject.data.remote.ktbean.CalculateRatePriceBean;
import com.lormelor.hszxproject.data.remote.ktbean.CatoryLeftBean;
import com.lormelor.hszxproject.data.remote.ktbean.ResonAduitListBean;
import com.lormelor.hszxproject.data.remote.ktbean.StoreCollectListBean;
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean;
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoBean;
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoListBean;
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayResponseBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.wode.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Classname JsonUtils
 * @Description json数据解析类
 */

public class JsonUtils {

    /**
     * Built eagerly during class initialization, so getInstance never returns null and needs no
     * locking. With the constructor private, this is the only instance.
     */
    private static JsonUtils mInstance = new JsonUtils();

    public static Gson gson = new Gson();

    /**
     * The typed jsonTo methods are instance methods, so callers reach them through this accessor.
     */
    public static JsonUtils getInstance() {
        return mInstance;
    }

    /**
     * Private, so no second instance can be created. The instance holds no fields of its own;
     * everything lives in the static fields.
     */
    private JsonUtils() {
    }

    /**
     * Returns the static gson field itself rather than a new Gson, so any code using it shares the
     * same settings as getObject and toString.
     */
    public Gson getGson() {
        return gson;
    }

    /**
     * Binds JSON to a non-generic class and declares a checked Exception, so callers must handle
     * it, unlike the Type overload. A null jsonString makes Gson return null instead of throwing.
     * Malformed JSON, or a value of the wrong kind for a field, surfaces as a Gson
     * JsonSyntaxException. Passing a generic class such as ArrayList.class loses the element type,
     * which is why the list parsers below go through the Type overload instead.
     */
    public static <T> T getObject(String jsonString, Class<T> cls)
            throws Exception {
        T t = null;
        try {
            // Gson builds the instance through the class's no-arg constructor when one exists.
            // Without one, it may allocate the object without running a constructor, and then
            // field initializers are skipped.
            t = gson.fromJson(jsonString, cls);
        } catch (Exception e) {
            throw e;
        }
        return t;
    }

    /**
     * 适用于jsonString中含有List<T>等
     *
     * @param jsonString
     * @param type
     * @return T
     */
    public static <T> T getObject(String jsonString, Type type) {
        // The cast to T is unchecked. Gson builds whatever type describes, and a mismatch with the
        // caller's T only fails later, at the point of use. No checked exception is declared, so
        // Gson's runtime exceptions reach the caller; every jsonTo wrapper below catches them. A
        // null jsonString yields null.
        return gson.fromJson(jsonString, type);
    }

    public static String toString(Object userInfo) {
        // A null argument yields the text "null", and fields that are null inside the object are
        // left out of the output. Feeding the result back into getObject with the same type
        // rebuilds an equivalent object; for example, jsonToUserInfo reverses this for a UserInfo.
        return gson.toJson(userInfo);
    }

    /**
     * Flattens a JSON object into a string map for MapToBean: a text or number value becomes its
     * text, a JSON null becomes null, and a nested object or array stays as its JSON text.
     */
    public static Map<String, String> parseJsonToMap(String json) {
        // A HashMap accepts the null values produced for JSON nulls. As a result, get returns null
        // both for a key present with JSON null and for a missing key; only containsKey tells them
        // apart.
        Map<String, String> map = new HashMap<>();
        // Nothing here is caught. Malformed text throws from the parser, and a top-level array or
        // primitive throws from getAsJsonObject, so both reach the caller, unlike in the jsonTo
        // wrappers.
        for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            // Example: {"id":7,"name":"a","tag":null,"sku":{"n":1},"ok":true} gives id="7",
            // name="a" (no quotes), tag=null, sku="{\"n\":1}" and ok="true". Only the top level is
            // flattened.
            map.put(entry.getKey(), value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    /**
     * Binds to StringResponse directly, with no ResultBean envelope. Like every jsonTo method in
     * this class, it returns null both for null input and for JSON that Gson cannot bind, so
     * callers must null-check before reading fields.
     */
    public StringResponse jsonToBaseBean(String json) {

        try {
            // The anonymous TypeToken subclass captures the target type when the code is compiled.
            // For a plain class like this one, it is equivalent to passing StringResponse.class.
            Type orgType = new TypeToken<StringResponse>() {
            }.getType();
            // Uses the Type overload, which declares nothing. Any Exception it throws is caught
            // just below, so none escapes this method.
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            // The failure is only printed. The null returned afterwards is the caller's only
            // signal, and it looks the same as the result for null input.
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * BaseResult is given with no type argument. Gson therefore binds each field by BaseResult's
     * own declared types, which suits callers that only read the common result fields.
     */
    public BaseResult jsonToBaseResultBean(String json) {
        try {
            Type orgType = new TypeToken<BaseResult>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Same null-on-failure contract, targeting BaseHttpResult as a plain class with no type
     * argument.
     */
    public BaseHttpResult jsonToBaseHttpBean(String json) {
        try {
            Type orgType = new TypeToken<BaseHttpResult>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * The TypeToken carries the full ResultBean<ResponseLoginBean> type. Gson therefore binds any
     * field that ResultBean declares with its type parameter as ResponseLoginBean. With a raw
     * ResultBean, that field would instead come back as Gson's generic map form.
     */
    public ResultBean<ResponseLoginBean> jsonToLoginResponse(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ResponseLoginBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Same shape as jsonToLoginResponse, with ResponseAliLoginBean as the payload. Keys missing
     * from the JSON leave bean fields at their defaults. A value of the wrong JSON kind, such as
     * an object where a string is expected, makes the whole call return null.
     */
    public ResultBean<ResponseAliLoginBean> jsonToAliLoginResponse(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ResponseAliLoginBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * The top-level JSON must be the user object itself, because there is no ResultBean envelope
     * here. This is the inverse of toString applied to a UserInfo.
     */
    public UserInfo jsonToUserInfo(String json) {

        try {
            Type orgType = new TypeToken<UserInfo>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * The nested ArrayList type argument makes Gson build each element as a GoodsShopCarBean
     * rather than a map. An empty JSON array gives an empty list, and a JSON null payload leaves
     * the list null.
     */
    public ResultBean<ArrayList<GoodsShopCarBean>> jsonToShopCarInfo(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ArrayList<GoodsShopCarBean>>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Gson creates a new ArrayList of ResponseAddressBean on every call, so the list returned is
     * not shared between calls.
     */
    public ResultBean<ArrayList<ResponseAddressBean>> jsonToAddressArray(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ArrayList<ResponseAddressBean>>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload type is ResponseWxPayBean. A parse failure and a null input both come back as null,
     * so the caller cannot tell them apart.
     */
    public ResultBean<ResponseWxPayBean> jsonToWxResponse(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ResponseWxPayBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Gson reads a quoted numeric string into a numeric field. If the bean has an int field, "12"
     * binds as 12, but "abc" there makes this call return null.
     */
    public ResultBean<ReponseCreateOrderBean> jsonToOrderCreateBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ReponseCreateOrderBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Bare GoodsInfo with no envelope, so the text passed in must be the goods object itself.
     */
    public GoodsInfo jsonToGoodsInfo(String json) {

        try {
            Type orgType = new TypeToken<GoodsInfo>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Gson ignores JSON keys that have no matching field in ResultBean or ResponseAccountBean.
     * Extra keys in the body therefore do not make this parse fail.
     */
    public ResultBean<ResponseAccountBean> jsonToAccountBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ResponseAccountBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as RedPacketShareBean inside ResultBean.
     */
    public ResultBean<RedPacketShareBean> jsonToRedPacketShare(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<RedPacketShareBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * The payload must be a JSON array of RedPacketGetBean objects. A JSON object in that position
     * makes Gson throw an "expected BEGIN_ARRAY" error, and this returns null.
     */
    public ResultBean<ArrayList<RedPacketGetBean>> jsonToRedPacketGet(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ArrayList<RedPacketGetBean>>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as UserCreditBean inside ResultBean.
     */
    public ResultBean<UserCreditBean> jsonToUserCreditBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<UserCreditBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as AfterSaleDetailBean inside ResultBean.
     */
    public ResultBean<AfterSaleDetailBean> jsonToAfterSaleDetailBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<AfterSaleDetailBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as AddFriendBean inside ResultBean.
     */
    public ResultBean<AddFriendBean> jsonToAddFriendBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<AddFriendBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MsgNumberBean inside ResultBean.
     */
    public ResultBean<MsgNumberBean> jsonToMsgNumberBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MsgNumberBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as OpenRedPacketBean inside ResultBean.
     */
    public ResultBean<OpenRedPacketBean> jsonToOpenRedPacketBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<OpenRedPacketBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as SendIntegralBean inside ResultBean.
     */
    public ResultBean<SendIntegralBean> jsonToSendIntegralBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<SendIntegralBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as ExpressOrderBean inside ResultBean.
     */
    public ResultBean<ExpressOrderBean> jsonToExpressOrderBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ExpressOrderBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as ExpressOrderDetailBean, a single object rather than a list.
     */
    public ResultBean<ExpressOrderDetailBean> jsonToExpressOrderDetailBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ExpressOrderDetailBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Binds the payload as one ExpressOrderListBean object, not as a list of
     * ExpressOrderDetailBean, so the body's payload must be a JSON object.
     */
    public ResultBean<ExpressOrderListBean> jsonToExpressOrderDetailListBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ExpressOrderListBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * List payload whose elements are each bound as HoneyDetailBean.
     */
    public ResultBean<ArrayList<HoneyDetailBean>> jsonToMyHoneyList(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ArrayList<HoneyDetailBean>>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as AddressSelectBean inside ResultBean.
     */
    public ResultBean<AddressSelectBean> jsonToAddressSelectBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<AddressSelectBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Binds the payload as HomeDatasBean.
     */
    public ResultBean<HomeDatasBean> jsonToMainDataBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<HomeDatasBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Uses the ProfitBean from the bean.reseste package. jsonToMyProfitBean uses the separate
     * MyProfitBean type.
     */
    public ResultBean<ProfitBean> jsonToProfitBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ProfitBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MyHistoryTrackPage inside ResultBean.
     */
    public ResultBean<MyHistoryTrackPage> jsonToHistoryTrackPage(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MyHistoryTrackPage>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MyProfitBean, which is distinct from the ProfitBean used by
     * jsonToProfitBean.
     */
    public ResultBean<MyProfitBean> jsonToMyProfitBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MyProfitBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MyEarningsDetail inside ResultBean.
     */
    public ResultBean<MyEarningsDetail> jsonToMyEarningsDetail(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MyEarningsDetail>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * List payload with each element bound as RefreIdUserBean.
     */
    public ResultBean<ArrayList<RefreIdUserBean>> jsonToRefreIdUserList(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ArrayList<RefreIdUserBean>>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Wrapped UserInfoBean, which is distinct from the bare UserInfo parsed by jsonToUserInfo. The
     * two expect differently shaped JSON.
     */
    public ResultBean<UserInfoBean> jsonToUserInfoBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<UserInfoBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as PublicUserListBean, a single object.
     */
    public ResultBean<PublicUserListBean> jsonToPublicUserListBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<PublicUserListBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MyRegionTotalEarnBean inside ResultBean.
     */
    public ResultBean<MyRegionTotalEarnBean> jsonToMyRegionTotalEarnBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MyRegionTotalEarnBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MyRegionTotalEarnByIdBean inside ResultBean.
     */
    public ResultBean<MyRegionTotalEarnByIdBean> jsonToMyRegionTotalEarnByIdBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MyRegionTotalEarnByIdBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MyRegionPublicsNumBean inside ResultBean.
     */
    public ResultBean<MyRegionPublicsNumBean> jsonToMyRegionPublicsNumBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MyRegionPublicsNumBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as AgentPublicUserListBean, a single object.
     */
    public ResultBean<AgentPublicUserListBean> jsonToAgentPublicUserListBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<AgentPublicUserListBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * The payload is a JSON array; each element becomes a WithdrawTypeBean.
     */
    public ResultBean<ArrayList<WithdrawTypeBean>> jsonToWithdrawTypeBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ArrayList<WithdrawTypeBean>>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MyCardBean inside ResultBean.
     */
    public ResultBean<MyCardBean> jsonToMyCardBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MyCardBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as PushAnnouncementPageBean inside ResultBean.
     */
    public ResultBean<PushAnnouncementPageBean> jsonToPushAnnouncementPageBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<PushAnnouncementPageBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as SystemUserMessagePageBean inside ResultBean.
     */
    public ResultBean<SystemUserMessagePageBean> jsonToSystemUserMessagePageBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<SystemUserMessagePageBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MarketInfoBean inside ResultBean.
     */
    public ResultBean<MarketInfoBean> jsonToMarketInfoBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MarketInfoBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MarketRedBean inside ResultBean.
     */
    public ResultBean<MarketRedBean> jsonToMarketRedBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MarketRedBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as RedPacketDetailBean inside ResultBean.
     */
    public ResultBean<RedPacketDetailBean> jsonToRedPacketDetailBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<RedPacketDetailBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Bare FirUpdateBean with no ResultBean envelope, so the top-level JSON object maps straight
     * onto its fields.
     */
    public FirUpdateBean jsonToFirUpdateBean(String json) {

        try {
            Type orgType = new TypeToken<FirUpdateBean>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as TiQuJIluBean inside ResultBean.
     */
    public ResultBean<TiQuJIluBean> jsonToTiQuJIluBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<TiQuJIluBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MarketThemeBean inside ResultBean.
     */
    public ResultBean<MarketThemeBean> jsonToMarketThemeBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MarketThemeBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Despite its name, this binds a list payload whose elements are GameReleaseBean.
     */
    public ResultBean<ArrayList<GameReleaseBean>> jsonToGameRaceLeaseType(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ArrayList<GameReleaseBean>>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * List payload whose elements are bound as RunGiftBean.
     */
    public ResultBean<ArrayList<RunGiftBean>> jsonToRunSubGiftBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ArrayList<RunGiftBean>>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as CreateActivityBean inside ResultBean.
     */
    public ResultBean<CreateActivityBean> jsonToCreateActivityBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<CreateActivityBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MarketActivityPageBean inside ResultBean.
     */
    public ResultBean<MarketActivityPageBean> jsonToMarketActivityPageBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MarketActivityPageBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as a single GameRaceBean object.
     */
    public ResultBean<GameRaceBean> jsonToGameRaceBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<GameRaceBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * The top level must itself be a JSON array, with no envelope. A JSON object there makes Gson
     * throw, and this returns null.
     */
    public ArrayList<MarketRentalJpBean> jsonToMarketRentalJpBean(String json) {

        try {
            Type orgType = new TypeToken<ArrayList<MarketRentalJpBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Bare WebSocketJoinBean with no ResultBean envelope; the whole message text is bound onto
     * that bean.
     */
    public WebSocketJoinBean jsonToWebSocketJoinBean(String json) {

        try {
            Type orgType = new TypeToken<WebSocketJoinBean>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Bare ScanInfoBean with no envelope; the text passed in must be that object's JSON.
     */
    public ScanInfoBean jsonToScanInfoBean(String json) {

        try {
            Type orgType = new TypeToken<ScanInfoBean>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * List payload whose elements are bound as CatoryLeftBean.
     */
    public ResultBean<ArrayList<CatoryLeftBean>> jsonToCatoryLeftBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ArrayList<CatoryLeftBean>>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as StoreOneBean inside ResultBean.
     */
    public ResultBean<StoreOneBean> jsonToStoreOneBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<StoreOneBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as BookingMeetBean inside ResultBean.
     */
    public ResultBean<BookingMeetBean> jsonToBookingMeetBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<BookingMeetBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as CalculatePriceBean inside ResultBean.
     */
    public ResultBean<CalculatePriceBean> jsonToCalculatePriceBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<CalculatePriceBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as CalculateRatePriceBean inside ResultBean.
     */
    public ResultBean<CalculateRatePriceBean> jsonToCalculateRatePriceBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<CalculateRatePriceBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as a single ResonAduitListBean object.
     */
    public ResultBean<ResonAduitListBean> jsonToResonAduitListBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ResonAduitListBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Binds a ResultBean whose payload is StorePhotoListBean. jsonToStorePhotoBeans, by contrast,
     * expects a bare array of StorePhotoBean.
     */
    public ResultBean<StorePhotoListBean>  jsonToStorePhotoBean(String json){

        try {
            Type orgType = new TypeToken<ResultBean<StorePhotoListBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as a single StoreCollectListBean object.
     */
    public ResultBean<StoreCollectListBean>  jsonToStoreCollectListBean(String json){

        try {
            Type orgType = new TypeToken<ResultBean<StoreCollectListBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Bare BaseRsaBean with no ResultBean envelope.
     */
    public BaseRsaBean jsonToBaseRsaBean(String json) {

        try {
            Type orgType = new TypeToken<BaseRsaBean>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as AppVersionBean inside ResultBean.
     */
    public ResultBean<AppVersionBean> jsonToAppVersionBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<AppVersionBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Returns a ResultBean whose payload is a list of strings, not a String. Gson's string adapter
     * also accepts JSON numbers, so ["a",1] gives "a" and "1".
     */
    public ResultBean<ArrayList<String>> jsonToString(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<ArrayList<String>>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as MqConfigBean inside ResultBean.
     */
    public ResultBean<MqConfigBean> jsonToMqConfigBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<MqConfigBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Bare ShopBookEventBean with no envelope; the JSON must be that event object itself.
     */
    public ShopBookEventBean jsonToShopBookEventBean(String json) {

        try {
            Type orgType = new TypeToken<ShopBookEventBean>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * The top level must be a JSON array of StorePhotoBean with no ResultBean envelope, unlike
     * jsonToStorePhotoBean.
     */
    public ArrayList<StorePhotoBean> jsonToStorePhotoBeans(String json) {

        try {
            Type orgType = new TypeToken<ArrayList<StorePhotoBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }

    /**
     * Payload bound as SubmitPayResponseBean inside ResultBean. As with every wrapper here, a null
     * result means either null input or an unbindable body.
     */
    public ResultBean<SubmitPayResponseBean> jsonToSubmitPayResponseBean(String json) {

        try {
            Type orgType = new TypeToken<ResultBean<SubmitPayResponseBean>>() {
            }.getType();
            return JsonUtils.getObject(json, orgType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
        return null;
    }


}

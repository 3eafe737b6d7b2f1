/*
 * Turns a server reply that has already been split into string key-value pairs into typed result
 * objects. Each mapper creates an empty result, copies "code" through StringUtils.parseInt and
 * "message" as is, and, where the result has a payload, deserializes the "data" string with
 * JsonUtils and a Gson TypeToken for the target type. Keys that are absent are skipped, so the
 * caller gets a partly filled object rather than an error. Only some of the mappers have a String
 * overload.
 */
package com.lormelor.hszxproject.data.remote.api;

import com.google.gson.reflect.TypeToken;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MqConfigBean;
import com.lormelor.hszxproject.data.remote.bean.response.OpenRedPacketBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketGetBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketShareBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.bean.response.SendIntegralBean;
import com.lormelor.hszxproject.data.remote.ktbean.BookingMeetBean;
import com.lormelor.hszxproject.data.remote.ktbean.CalculatePriceBean;
import com.lormelor.hszxproject.data.remote.ktbean.CalculateRatePriceBean;
import com.lormelor.hszxproject.data.remote.ktbean.CatoryLeftBean;
import com.lormelor.hszxproject.data.remote.ktbean.ResonAduitListBean;
import com.lormelor.hszxproject.data.remote.ktbean.StoreCollectListBean;
import com.lormelor.hszxproject.data.remote.ktbean.StoreOneBean;
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoListBean;
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayResponseBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.utils.StringUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 字段和bean对应
 */
public class MapToBean {


    /**
     * Builds the login result; the map must be non-null, since containsKey is called on it
     * directly. Example: {"code":"200","message":"ok","data":"{...}"} yields a ResultBean whose
     * code is StringUtils.parseInt("200"), whose message is "ok" and whose data is the
     * ResponseLoginBean parsed from the nested JSON text.
     */
    public static ResultBean<ResponseLoginBean> MapToResponseLoginBean(Map<String, String> message) {

        // Starts empty so that every field not found in the map keeps whatever default ResultBean
        // gives it.
        ResultBean<ResponseLoginBean> temp = new ResultBean<>();

        // Guarded by containsKey so a missing code leaves the field untouched; a present but
        // non-numeric value is left to StringUtils.parseInt to deal with.
        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        // The message text is copied as is, including null if the map stores null under the key.
        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        // The "data" value is itself JSON text, so it takes a second parse; the anonymous
        // TypeToken subclass keeps the full generic type, which Gson needs to build the right
        // class.
        if (message.containsKey("data")) {
            temp.setData((ResponseLoginBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<ResponseLoginBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Unlike the ResultBean mappers, this one assigns code and message straight to public fields
     * and stores "data" as raw text without deserializing it.
     */
    public static StringResponse MapToStringResponse(Map<String, String> message) {
        StringResponse temp = new StringResponse();
        if (message.containsKey("code")) {
            temp.code = StringUtils.parseInt(message.get("code"));
        }

        if (message.containsKey("message")) {
            temp.message = message.get("message");
        }
        // setData receives the raw string, so an object payload stays JSON text here.
        if (message.containsKey("data")) {
            temp.setData(message.get("data"));
        }

        return temp;
    }

    /**
     * Maps only code and message; a "data" key, if present, is ignored.
     */
    public static BaseResult MapToBaseResult(Map<String, String> message) {
        BaseResult temp = new BaseResult();
        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }
        return temp;
    }


    /**
     * Same three-step pattern as the login mapper, with ResponseWxPayBean as the payload type; it
     * has no String overload, so callers must pass an already flattened map.
     */
    public static ResultBean<ResponseWxPayBean> MapToResponseWxPayBean(Map<String, String> message) {

        ResultBean<ResponseWxPayBean> temp = new ResultBean<ResponseWxPayBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((ResponseWxPayBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<ResponseWxPayBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Payment submission reply; its String overload at the end lets a caller go straight from
     * response text to this result.
     */
    public static ResultBean<SubmitPayResponseBean> MapToSubmitPayResponseBean(Map<String, String> message) {

        ResultBean<SubmitPayResponseBean> temp = new ResultBean<SubmitPayResponseBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((SubmitPayResponseBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<SubmitPayResponseBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Payload mapper for RedPacketShareBean; as in the other map mappers, an absent "data" leaves
     * the payload unset rather than failing.
     */
    public static ResultBean<RedPacketShareBean> MapToRedPacketShareBean(Map<String, String> message) {

        ResultBean<RedPacketShareBean> temp = new ResultBean<RedPacketShareBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((RedPacketShareBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<RedPacketShareBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Here the payload is a list: the "data" text must be a JSON array, and the TypeToken over
     * ArrayList<RedPacketGetBean> makes Gson produce RedPacketGetBean elements instead of generic
     * maps.
     */
    public static ResultBean<ArrayList<RedPacketGetBean>> MapToRedPacketGetBean(Map<String, String> message) {

        ResultBean<ArrayList<RedPacketGetBean>> temp = new ResultBean<ArrayList<RedPacketGetBean>>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            // The cast to ArrayList<RedPacketGetBean> is unchecked; its correctness rests on the
            // TypeToken naming the same type.
            temp.setData((ArrayList<RedPacketGetBean>) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<ArrayList<RedPacketGetBean>>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Single-object payload of type OpenRedPacketBean, parsed from the "data" text by
     * JsonUtils.getObject.
     */
    public static ResultBean<OpenRedPacketBean> MapToOpenRedPacketBean(Map<String, String> message) {

        ResultBean<OpenRedPacketBean> temp = new ResultBean<OpenRedPacketBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((OpenRedPacketBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<OpenRedPacketBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Maps a SendIntegralBean payload; keys other than code, message and data are ignored.
     */
    public static ResultBean<SendIntegralBean> MapToSendIntegralBean(Map<String, String> message) {


        ResultBean<SendIntegralBean> temp = new ResultBean<SendIntegralBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((SendIntegralBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<SendIntegralBean>() {
            }.getType()));
        }

        return temp;
    }


    /**
     * List payload like MapToRedPacketGetBean: "data" must hold a JSON array of CatoryLeftBean
     * objects.
     */
    public static ResultBean<ArrayList<CatoryLeftBean>> MapToCatoryLeftBeanBean(Map<String, String> message) {


        ResultBean<ArrayList<CatoryLeftBean>> temp = new ResultBean<ArrayList<CatoryLeftBean>>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((ArrayList<CatoryLeftBean>) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<ArrayList<CatoryLeftBean>>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Single-object payload; this mapper and the ones after it, down to MapToMqConfigBean, each
     * have a String overload below.
     */
    public static ResultBean<StoreOneBean> MapToStoreOneBean(Map<String, String> message) {


        ResultBean<StoreOneBean> temp = new ResultBean<StoreOneBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((StoreOneBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<StoreOneBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Reads a BookingMeetBean from "data"; like its neighbours, it never checks the code before
     * parsing, so an error reply that carries data still has it deserialized.
     */
    public static ResultBean<BookingMeetBean> MapToBookingMeetBean(Map<String, String> message) {

        ResultBean<BookingMeetBean> temp = new ResultBean<BookingMeetBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((BookingMeetBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<BookingMeetBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Deserializes a CalculatePriceBean from "data"; numeric fields inside it come from Gson, not
     * from StringUtils.parseInt, which only touches the top-level code.
     */
    public static ResultBean<CalculatePriceBean> MapToCalculatePriceBean(Map<String, String> message) {

        ResultBean<CalculatePriceBean> temp = new ResultBean<CalculatePriceBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((CalculatePriceBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<CalculatePriceBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Same as MapToCalculatePriceBean but for CalculateRatePriceBean.
     */
    public static ResultBean<CalculateRatePriceBean> MapToCalculateRatePriceBean(Map<String, String> message) {

        ResultBean<CalculateRatePriceBean> temp = new ResultBean<CalculateRatePriceBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((CalculateRatePriceBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<CalculateRatePriceBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * StorePhotoListBean is read through a TypeToken of that single type, so "data" must be a JSON
     * object here, not an array.
     */
    public static ResultBean<StorePhotoListBean> MapToStorePhotoListBean(Map<String, String> message) {

        ResultBean<StorePhotoListBean> temp = new ResultBean<StorePhotoListBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((StorePhotoListBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<StorePhotoListBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * StoreCollectListBean is also read as a single object from the "data" text.
     */
    public static ResultBean<StoreCollectListBean> MapToStoreCollectListBean(Map<String, String> message) {

        ResultBean<StoreCollectListBean> temp = new ResultBean<StoreCollectListBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((StoreCollectListBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<StoreCollectListBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Same pattern for ResonAduitListBean, read as a single object from the "data" text.
     */
    public static ResultBean<ResonAduitListBean> MapToResonAduitListBean(Map<String, String> message) {

        ResultBean<ResonAduitListBean> temp = new ResultBean<ResonAduitListBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((ResonAduitListBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<ResonAduitListBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * Maps the MqConfigBean payload; as with every mapper here, a null map throws
     * NullPointerException on the first containsKey.
     */
    public static ResultBean<MqConfigBean> MapToMqConfigBean(Map<String, String> message) {


        ResultBean<MqConfigBean> temp = new ResultBean<MqConfigBean>();

        if (message.containsKey("code")) {
            temp.setCode(StringUtils.parseInt(message.get("code")));
        }

        if (message.containsKey("message")) {
            temp.setMessage(message.get("message"));
        }

        if (message.containsKey("data")) {
            temp.setData((MqConfigBean) JsonUtils.getInstance().getObject(message.get("data"), new TypeToken<MqConfigBean>() {
            }.getType()));
        }

        return temp;
    }

    /**
     * HttpClient passes the decrypted JSON text; these overloads flatten it with
     * JsonUtils.parseJsonToMap and hand it to the map mappers above.
     */
    public static ResultBean<ResponseLoginBean> MapToResponseLoginBean(String message) { return MapToResponseLoginBean(JsonUtils.parseJsonToMap(message)); }
    /**
     * Drops any payload, keeping only code and message from the flattened JSON.
     */
    public static BaseResult MapToBaseResult(String message) { return MapToBaseResult(JsonUtils.parseJsonToMap(message)); }
    /**
     * The nested "data" array must survive the flattening as JSON text, because the map mapper
     * parses it a second time.
     */
    public static ResultBean<ArrayList<CatoryLeftBean>> MapToCatoryLeftBeanBean(String message) { return MapToCatoryLeftBeanBean(JsonUtils.parseJsonToMap(message)); }
    /**
     * Each of these one-liners keeps the map mapper's rules: absent keys are skipped and "data" is
     * parsed again.
     */
    public static ResultBean<StoreOneBean> MapToStoreOneBean(String message) { return MapToStoreOneBean(JsonUtils.parseJsonToMap(message)); }
    public static ResultBean<BookingMeetBean> MapToBookingMeetBean(String message) { return MapToBookingMeetBean(JsonUtils.parseJsonToMap(message)); }
    public static ResultBean<CalculatePriceBean> MapToCalculatePriceBean(String message) { return MapToCalculatePriceBean(JsonUtils.parseJsonToMap(message)); }
    public static ResultBean<CalculateRatePriceBean> MapToCalculateRatePriceBean(String message) { return MapToCalculateRatePriceBean(JsonUtils.parseJsonToMap(message)); }
    /**
     * StorePhotoListBean is parsed as one object here too.
     */
    public static ResultBean<StorePhotoListBean> MapToStorePhotoListBean(String message) { return MapToStorePhotoListBean(JsonUtils.parseJsonToMap(message)); }
    public static ResultBean<StoreCollectListBean> MapToStoreCollectListBean(String message) { return MapToStoreCollectListBean(JsonUtils.parseJsonToMap(message)); }
    /**
     * Delegates to the map version; a reply without "data" gives a result whose payload stays
     * unset.
     */
    public static ResultBean<ResonAduitListBean> MapToResonAduitListBean(String message) { return MapToResonAduitListBean(JsonUtils.parseJsonToMap(message)); }
    public static ResultBean<MqConfigBean> MapToMqConfigBean(String message) { return MapToMqConfigBean(JsonUtils.parseJsonToMap(message)); }
    /**
     * Among the payment, red-packet and integral mappers, only this one has a String overload; the
     * others take maps only.
     */
    public static ResultBean<SubmitPayResponseBean> MapToSubmitPayResponseBean(String message) { return MapToSubmitPayResponseBean(JsonUtils.parseJsonToMap(message)); }

}

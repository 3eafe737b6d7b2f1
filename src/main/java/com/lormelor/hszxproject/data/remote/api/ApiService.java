/*
 * Declares the Retrofit endpoints for password reset, group creation, registration, login and
 * verification codes. Each returns an RxJava Observable that emits the decoded reply body. Each
 * method's annotations fix the verb, path and static headers, and the caller supplies the
 * Authorization value and the request bean.
 */
package com.lormelor.hszxproject.data.remote.api;

import com.lormelor.hszxproject.data.remote.bean.request.RequestAliLoginBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestLoginBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestRegisterBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestResetBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestSaveGroupBean;
import com.lormelor.hszxproject.data.remote.bean.request.RequestWxLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Paths start with "/", so Retrofit resolves them against the host root of the base URL and drops
 * any path the base URL carries.
 */
public interface ApiService {

    @Headers({"Content-Type:application/json; charset=utf-8","Authorization: "})
    @PUT("/user/forget")
    Observable<BaseResult> resetCommit(@Header("Authorization") String Authorization, @Body RequestResetBean body);

    @Headers({"Content-Type:application/json; charset=utf-8","Authorization: "})
    @POST("/im/group")
    Observable<StringResponse> saveGroup(@Header("Authorization") String Authorization, @Body RequestSaveGroupBean body);

    /**
     * With no static Authorization entry here, a null Authorization argument makes Retrofit leave
     * the header out entirely.
     */
    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("/user")
    Observable<BaseResult> register(@Header("Authorization") String Authorization, @Body RequestRegisterBean body);

    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("/login")
    Observable<ResultBean<ResponseLoginBean>> login(@Header("Authorization") String Authorization, @Body RequestLoginBean body);

    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("/login/ali")
    Observable<ResultBean<ResponseLoginBean>> loginWx(@Header("Authorization") String Authorization, @Body RequestWxLoginBean body);

    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("/login/wx")
    Observable<ResultBean<ResponseAliLoginBean>> loginAli(@Header("Authorization") String Authorization, @Body RequestAliLoginBean body);

    /**
     * The phone number goes out as a URL-encoded query parameter; no Authorization argument is
     * taken, so only the static empty header is sent.
     */
    @GET("/user/msg")
    @Headers({"Content-Type:application/json; charset=utf-8","Authorization: "})
    Observable<BaseResult> sendCode(@Query("phoneNumber") String phoneNumber);

    @GET("/user/forget/msg")
    @Headers({"Content-Type:application/json; charset=utf-8","Authorization: "})
    Observable<BaseResult> sendResetCode(@Query("phoneNumber") String phoneNumber);

}

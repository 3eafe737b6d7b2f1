package com.lormelor.hszxproject.data.remote.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit ApiService of the app. It runs on OkHttpUtils' client, so it shares its
 * connection pool and the server.url redirection; replies are parsed with JsonUtils' Gson.
 */
public class Api {

    private static final String BASE_URL = "https://agent.mall.example/";

    private static ApiService apiService;

    /**
     * Synchronized so two threads calling at once cannot each build a service; the first call
     * builds it and every later call gets the same one.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(OkHttpUtils.getInstance().client)
                    .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}

/*
 * Process-wide helper that sends form-encoded POST requests and hands results back on the main
 * thread. postAsyn passes work to a 10-thread pool, which builds the request and enqueues it on
 * the shared OkHttpClient. OkHttp's callback reads the body on its own thread, then posts one
 * ResultBack method to a main-looper Handler. Every request shares the same client, timeouts and
 * interceptor.
 */
package com.lormelor.hszxproject.ui.main.wode.host;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 管理okhttp请求
 */
public class OkHttpManager {

    private OkHttpClient mOkHttpClient;
    private static OkHttpManager mInstance;
    private Handler okHttpHandler;//全局处理子线程和主线程通信
    private ExecutorService executorService;//线程池

    private OkHttpManager() {
        // The ten pool threads only build and enqueue requests; the network call itself runs on
        // OkHttp's dispatcher.
        executorService = Executors.newFixedThreadPool(10);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each give up after 10 seconds, and a timeout surfaces as
        // onFailure with the timeout exception.
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        // Every request made through this class passes through this interceptor before reaching
        // the network.
        builder.addInterceptor(new com.lormelor.hszxproject.data.remote.api.ServerUrlInterceptor());

        mOkHttpClient = builder.build();

        // Bound to the main looper so every callback can touch views and show toasts directly.
        okHttpHandler = new Handler(Looper.getMainLooper());

    }

    /**
     * Lazily created on first use behind a double-checked lock on the class.
     */
    public static OkHttpManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns at once; at most one ResultBack method runs later, on the main thread, and a null
     * resultBack skips delivery.
     */
    public void postAsyn(final String url, final Map<String, Object> param, final ResultBack resultBack) {


        executorService.submit(new Runnable() {
            @Override
            public void run() {
                Request request = postFormRequest(url, param);
                mOkHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {

                        okHttpHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (resultBack != null) {
                                    resultBack.onFailure(e);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Routing by status: 200 goes to onResponse with the body. Other 2xx
                        // codes, e.g. 204, become onFailure with an Exception reading "204 : "
                        // plus the reason phrase. Non-2xx codes go to onErrorMessage with the raw
                        // error body.
                        if (response.isSuccessful()) {
                            try {
                                String message = response.message();
                                if (response.code() == 200) {
                                    // string() is blocking I/O, so it runs here on OkHttp's thread
                                    // and only the finished String crosses to the main thread.
                                    final String respBody = response.body().string();

                                    if (resultBack != null) {
                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                resultBack.onResponse(respBody);
                                            }
                                        });

                                    }
                                } else {

                                    final Exception e = new Exception(response.code() + " : " + message);
                                    if (resultBack != null) {

                                        okHttpHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (resultBack != null) {
                                                    resultBack.onFailure(e);
                                                }

                                            }
                                        });
                                    }
                                }
                            } catch (final Exception e) {

                                // Body read errors in the success branch are delivered as
                                // onFailure.
                                if (resultBack != null) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (resultBack != null) {
                                                resultBack.onFailure(e);
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            try {
                                final String respBody = response.body().string();
                                if (resultBack != null) {
                                    okHttpHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            resultBack.onErrorMessage(respBody);

                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // A failed read of the error body is only printed; no ResultBack
                                // method runs for this request.
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }


    private Request postFormRequest(String url, Map<String, Object> param) {
        Request.Builder builder = new Request.Builder();
        builder.url(url).post(setRequestBody(param));
        return builder.build();
    }

    /**
     * Builds an application/x-www-form-urlencoded body; fields come out in the map's iteration
     * order, which for a HashMap is not the insertion order.
     */
    private RequestBody setRequestBody(Map<String, Object> paramsMap) {

        FormBody.Builder builder = new FormBody.Builder();

        if (paramsMap != null) {

            for (String key : paramsMap.keySet()) {
                Object value = paramsMap.get(key);
                // Null values become empty fields and others use their string form, e.g. Integer 1
                // becomes "1" and a long timestamp its digits; a null map yields an empty form.
                if (value == null)
                    value = "";
                builder.add(key, value + "");

            }
        }

        RequestBody body = builder.build();
        return body;
    }
}

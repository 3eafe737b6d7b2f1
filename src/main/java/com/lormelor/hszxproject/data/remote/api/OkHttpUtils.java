/*
 * Wraps one shared OkHttpClient in a singleton that sends GET, POST, PUT and DELETE requests with
 * JSON or form bodies and optional headers, and downloads files. Every request goes through the
 * client's ServerUrlInterceptor. All methods except downloadApk block on execute(), so they must
 * run off the Android main thread. I/O errors are not thrown but printed, and the methods fall
 * back to an empty string, null or 0.
 */
package com.lormelor.hszxproject.data.remote.api;

import android.util.Log;

import com.lormelor.hszxproject.data.remote.app.Const;
import com.mg.mvp.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private OkHttpUtils() {
    }

    /**
     * The constructor is private and mInstance is created eagerly, so every caller shares this one
     * client, its connection pool and its interceptor.
     */
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerUrlInterceptor()).build();
    /**
     * Media type for all JSON bodies here; RequestBody.create encodes the string in UTF-8 from
     * this charset.
     */
    public final static MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    private static OkHttpUtils mInstance = new OkHttpUtils();

    public static OkHttpUtils getInstance() {
        return mInstance;
    }

    public String getUrl(String baseUrl, Map map) {
        int i = 0;
        for (Object key : map.keySet()) {
            baseUrl += ((i == 0) ? "?" : "&") + key.toString() + "=" + map.get(key).toString();
            i++;
        }
        baseUrl = baseUrl.replace(" ", "%20");
        return baseUrl;
    }

    /**
     * Returns the body text whatever the HTTP status, so an error body comes back like a success;
     * only an I/O failure yields "".
     */
    public String get(String url) {
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String get(String url, Map<String, String> map) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // addHeader keeps duplicates rather than replacing them; a null value makes OkHttp throw
        // here, outside the try, so that exception reaches the caller.
        for (String key : map.keySet()) {
            builder.addHeader(key, map.get(key));
        }
        Request request = builder.build();
        try {
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String post(String url, String json) {


        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // Logs only the headers set on the builder; anything the interceptor adds during execute
        // is not shown.
        LogUtil.d("header:" + request.headers().toString());

        try {
            Response response = client.newCall(request).execute();

            // Logs the Response object, which shows status and URL but not the body.
            Log.d("httpClinet", "url===>" + url + "," + "response===>" + response);
            // string() reads the whole body into memory and can be called only once per response.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();

            Log.d("httpClinet", "url===>" + url + "," + "message===>" + e.getMessage() + "/n" + e.getCause());

        }
        return "";
    }

    public String post(String url, String json, Map<String, String> map) {


        RequestBody body = RequestBody.create(JSON, json);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        for (String key : map.keySet()) {
            builder.addHeader(key, map.get(key));
        }
        builder.post(body);
        Request request = builder.build();
        LogUtil.d("header:" + request.headers().toString());
        try {
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String put(String url, String json, Map<String, String> map) {


        RequestBody body = RequestBody.create(JSON, json);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        for (String key : map.keySet()) {
            builder.addHeader(key, map.get(key));
        }
        builder.put(body);
        Request request = builder.build();
        LogUtil.d("header:" + request.headers().toString());
        try {
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String put(String url, Map<String, String> map) {


        // OkHttp rejects a PUT without a body, so an empty JSON body is sent instead.
        RequestBody body = RequestBody.create(JSON, "");
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        for (String key : map.keySet()) {
            builder.addHeader(key, map.get(key));
        }
        builder.put(body);
        Request request = builder.build();
        LogUtil.d("header:" + request.headers().toString());
        try {
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String delete(String url, Map<String, String> map) {

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        for (String key : map.keySet()) {
            builder.addHeader(key, map.get(key));
        }
        builder.delete();
        Request request = builder.build();
        LogUtil.d("header:" + request.headers().toString());
        try {
            Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Package-private form post; unlike the JSON variants it returns "" for any non-2xx status,
     * and it also catches runtime exceptions.
     */
    String post(String url, FormBody.Builder builder) {
        LogUtil.d("request:" + url);
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        try {
            Response response = client.newCall(request).execute();
            String responseStr;
            if (response.isSuccessful()) {
                responseStr = response.body().string();
                return responseStr;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Public form post with extra headers; same status rule, so a failed status gives "" rather
     * than the error body.
     */
    public String post(String url, FormBody.Builder builder, Map<String, String> map) {

        Request.Builder rBuilder = new Request.Builder();
        rBuilder.url(url);
        for (String key : map.keySet()) {
            rBuilder.addHeader(key, map.get(key));
        }
        rBuilder.post(builder.build());
        LogUtil.d("request:" + url);
        Request request = rBuilder.build();
        try {
            Response response = client.newCall(request).execute();
            String responseStr;
            if (response.isSuccessful()) {
                responseStr = response.body().string();
                return responseStr;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Returns the live Response, or null on I/O failure; the caller owns it and must close its
     * body.
     */
    public Response download(String url) {
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = client.newCall(request).execute();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The only asynchronous method: enqueue returns at once and the callback runs on an OkHttp
     * worker thread, not the main thread.
     */
    public void downloadApk(String url, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * Saves the body as fileName under Const.getExtraDataDir(), replacing any existing file.
     * Returns 1 only when the bytes written equal the declared length; a non-200 status, an
     * exception or a short read gives 0.
     */
    public int downloadImage(String url, String fileName) {
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = client.newCall(request).execute();
            if (response.code() != 200) {
                return 0;
            }
            // contentLength() is -1 when the server sends no length; then the completion check
            // below fails and the result is 0 even after a full download.
            long size = response.body().contentLength();
            LogUtil.d("download length :" + size);
            InputStream is = response.body().byteStream();
            if (is != null) {
                createFolder();
                File file = new File(Const.getExtraDataDir() + "/" + fileName);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                int ch = 0;
                long process = 0;
                int percent = 0;
                int tmpPercent = 0;
                while ((ch = is.read(buf, 0, buf.length)) != -1) {
                    fos.write(buf, 0, ch);
                    process += ch;
                    // Example: with size 2048, a first read of 1024 bytes gives percent =
                    // 1024*100/2048 = 50; it is logged only when it changes.
                    percent = (int) (process * 100 / size);
                    if (tmpPercent != percent) {
                        tmpPercent = percent;
                        LogUtil.d("download percent :" + tmpPercent);
                    }
                }
                fos.flush();
                fos.close();
                if (size == process) {
                    return 1;
                }
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * mkdirs also creates missing parent directories; its result is not checked, so a failure
     * shows up later when the FileOutputStream is opened.
     */
    private void createFolder() {
        File file = new File(Const.getExtraDataDir());
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}

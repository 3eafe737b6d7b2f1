package com.lormelor.hszxproject.data.remote.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Points the app's requests at another server: when the system property "server.url" is set
 * (for example http://127.0.0.1:8123), each request goes to its scheme, host and port, with its
 * own path and query kept. Unset, requests pass unchanged. Shared by every OkHttp client of the
 * app (web sockets included; their ws:// address reaches OkHttp as http://).
 */
public class ServerUrlInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so changing the property applies to the next call.
        String serverUrl = System.getProperty("server.url");
        if (serverUrl == null || serverUrl.isEmpty()) {
            return chain.proceed(request);
        }
        // HttpUrl.get throws IllegalArgumentException for a value it cannot parse, which fails the
        // request.
        HttpUrl server = HttpUrl.get(serverUrl);
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}

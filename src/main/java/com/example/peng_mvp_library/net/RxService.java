package com.example.peng_mvp_library.net;

import com.example.peng_library.HpApp;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>描述：创建 Retrofit 接口</p>
 * The base URL is the application's, unless the system property "bluecar.server" names another
 * server (for example the server stand-in on this machine).
 */
public class RxService {
    public static final String SERVER_PROPERTY = "bluecar.server";

    private static Retrofit retrofit;

    public static <T> T createApi(Class<T> service) {
        String baseUrl = System.getProperty(SERVER_PROPERTY, HpApp.getInstance().getBaseUrl());
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}

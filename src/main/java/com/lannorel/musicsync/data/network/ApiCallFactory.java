/*
 * Builds the ApiHelper implementation: an OkHttp client with long timeouts and no redirect
 * following, wrapped by Retrofit with Gson for bodies and RxJava 2 Observables for results. Each
 * create() call builds a fresh client and Retrofit instance.
 */
package com.lannorel.musicsync.data.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiCallFactory {
    /**
     * In seconds, so 600 gives ten-minute read and write timeouts.
     */
    private static final int NETWORK_CALL_TIMEOUT = 600;

    private ApiCallFactory() {
        //Do nothing
    }

    public static ApiHelper create(){

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(NETWORK_CALL_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(NETWORK_CALL_TIMEOUT, TimeUnit.SECONDS);
        builder.followRedirects(false);

        return new Retrofit
                .Builder()
                .baseUrl("https:google.com")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build()
                .create(ApiHelper.class);

    }

}

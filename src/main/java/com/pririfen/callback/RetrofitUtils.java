/*
 * Builds the Retrofit-backed ApiService on the first call and returns that same instance
 * afterwards; synchronizing on the class makes concurrent first calls build it only once. The
 * OkHttp client gives up after 15 seconds when connecting or when waiting for data, and replies
 * are parsed with Gson and delivered as RxJava 2 Observables.
 */
package com.pririfen.callback;

import com.pririfen.common.MyConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app, pointed at MyConstant.BASE_URL.
 */
public class RetrofitUtils {

    private static ApiService apiService;

    public static synchronized ApiService getApiUrl() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(MyConstant.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}

package com.evlerix.tattodesigns.tattoideas.tattoapp.Server;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared Retrofit client for myapi. The base URL points at the server on this machine.
 */
public class RetrofitClient {
    private static final String BASE_URL = "http://localhost:8080/";
    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // The screens update their views in the callbacks, so these run on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public myapi getApi() {
        return retrofit.create(myapi.class);
    }
}

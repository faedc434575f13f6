/*
 * Lazily creates one shared client whose Retrofit.Builder carries an OkHttp client, two converter
 * factories and the RxJava call adapter, and hands out one Retrofit per base URL from a map.
 * getInstance must run after AppContext.setContext, because the constructor reads the external
 * cache directory from that Context.
 */
package app.net.client;

import app.net.base.BaseConverterFactory;
import app.net.interceptor.InnerInterceptor;
import app.net.interceptor.MiddleInterceptor;
import app.net.interceptor.OuterInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class RetrofitClient {


    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile RetrofitClient instance;
    public Retrofit.Builder builder;


    public static HashMap<String, Retrofit> retrofitCache;


    public RetrofitClient() {
        Gson gson = new GsonBuilder()
                .create();
        //设置缓存目录
        File cacheDirectory = new File(AppContext.getContext().getExternalCacheDir(), "HuggingCache");
        //缓存 100M
        int cacheSize = 100 * 1024 * 1024;
        Cache cache = new Cache(cacheDirectory, cacheSize);

        // Connect timeout is one second; interceptors run in the order added, Outer first and
        // Inner last.
        OkHttpClient.Builder client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(1L, TimeUnit.SECONDS)
                .addInterceptor(new OuterInterceptor())
                .addInterceptor(new MiddleInterceptor())
                .addInterceptor(new InnerInterceptor())
                .retryOnConnectionFailure(true);

        builder = new Retrofit.Builder()
                .client(client.build())
                .addConverterFactory(BaseConverterFactory.create())
                .addConverterFactory(JsonConverterFactory.of(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        retrofitCache = new HashMap<>();
    }

    public static RetrofitClient getInstance() {


        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }


    public Retrofit getRetrofit(String host) {


        Retrofit cacheRetrofit = retrofitCache.get(host);

        if (cacheRetrofit == null) {
            // Setting baseUrl on the shared builder replaces the previous value, so a new host
            // builds its own Retrofit while a repeated host reuses the map entry.
            cacheRetrofit = builder
                    .baseUrl(host)
                    .build();
            retrofitCache.put(host, cacheRetrofit);
        }

        return cacheRetrofit;
    }


}

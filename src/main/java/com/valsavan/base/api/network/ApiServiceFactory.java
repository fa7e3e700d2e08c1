package com.valsavan.base.api.network;

import com.valsavan.base.app.App;
import com.weldadex.logisticsdriver.R;

import net.landevex.TokenInterceptor;
import net.selladex.SslUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit services for the back end whose address is the app setting api_base_url; every call
 * carries the stored token (TokenInterceptor).
 */
public class ApiServiceFactory {

    private static Retrofit retrofit;
    private static Retrofit stringRetrofit;

    /** A service whose calls answer the JSON envelope. */
    public static synchronized <T> T createService(Class<T> service) {
        // Built once and reused. synchronized keeps two threads from building two clients.
        if (retrofit == null) {
            // App.onCreate must have run first, since the base URL comes from App.instance.
            retrofit = builder().addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit.create(service);
    }

    /** A service whose calls answer the raw body as a String. */
    public static synchronized <T> T createStringService(Class<T> service) {
        if (stringRetrofit == null) {
            stringRetrofit = builder().addConverterFactory(ScalarsConverterFactory.create()).build();
        }
        return stringRetrofit.create(service);
    }

    private static Retrofit.Builder builder() {
        // Each Retrofit gets its own client: 15 s to connect, 30 s between reads. Every request
        // passes through TokenInterceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .hostnameVerifier(SslUtils.getHostnameVerifier())
                .addInterceptor(new TokenInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(App.instance.getString(R.string.api_base_url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}

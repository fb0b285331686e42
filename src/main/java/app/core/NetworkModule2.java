/*
 * Factory methods for the networking stack: the request-rewriting interceptor, a body-level
 * logging interceptor, an OkHttp client with 60-second connect, read and write timeouts, and a
 * Retrofit AuthApi on that client using lenient Gson and LiveDataCallAdapterFactory. Each call
 * builds new objects. Callers pass the interceptor into createHttpClient and the resulting client
 * into createPushService.
 */
package app.core;

import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.GsonBuilder;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import java.util.concurrent.TimeUnit;

import nav.gov.hu.icon2fa.auth.data.network.utils.adapter.LiveDataCallAdapterFactory;

public final class NetworkModule2 {
    static {
        new Marker(null);
    }

    public final Interceptor createHeaderInterceptor() {
        return new Builder();
    }

    public final HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    public final OkHttpClient createHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, Interceptor screenFactory) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(screenFactory);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, timeUnit);
        builder.readTimeout(60L, timeUnit);
        builder.writeTimeout(60L, timeUnit);
        return builder.build();
    }

    public final AuthApi createPushService(OkHttpClient httpClient) {
        // Lenient Gson accepts some malformed JSON that strict parsing rejects. When the client
        // carries Builder, the host of this base URL is replaced on each request anyway.
        return (AuthApi) new Retrofit.Builder().baseUrl(BackendSettings.baseUrl("https://api.onlineszamla.nav.gov.hu/")).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).addCallAdapterFactory(new LiveDataCallAdapterFactory()).client(httpClient).build().create(AuthApi.class);
    }

    public static final class Marker {
        public Marker() {
        }

        public Marker(EmptyMarker3 emptyMarker3) {
            this();
        }
    }
}

/*
 * Dagger module that supplies one shared Gson, logging interceptor, header interceptor, OkHttp
 * Dispatcher, OkHttpClient and Retrofit. The provider parameters form the chain: the dispatcher
 * and interceptors build the client, and the client plus Gson build Retrofit. Singleton scope
 * means each is created once per component and reused by every injection point.
 */
package app.core;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import nav.gov.hu.icon2fa.auth.data.network.utils.adapter.LiveDataCallAdapterFactory;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.concurrent.TimeUnit;

@Module
public final class NetworkModule {

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Provides
    @Singleton
    public final Gson provideGson() {
        // Lenient parsing accepts loosely formed JSON; the registered adapters handle null
        // serialization and the LocalDate and ZonedDateTime types.
        Gson gson = new GsonBuilder().setLenient().registerTypeAdapterFactory(new NullSerializingFactory()).registerTypeAdapter(LocalDate.class, new LocalDateDeserializer()).registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeDeserializer()).create();
        // The string is only the message of the exception thrown if the builder result were null.
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n            .setLenient()\n            .registerTypeAdapterFactory(SerializeNullAdapterFactory())\n            .registerTypeAdapter(LocalDate::class.java, LocalDateDeserializer())\n            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())\n            .create()");
        return gson;
    }

    @Provides
    @Singleton
    public final HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level records full request and response headers and bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    @Provides
    @Singleton
    public final Interceptor provideAuthInterceptor() {
        Interceptor.Companion companion = Interceptor.Companion;
        // Returns a new AuthHeaderInterceptor, which adds the headers and picks the environment
        // host for each request.
        return new AuthHeaderInterceptor();
    }

    @Provides
    @Singleton
    public final OkHttpClient provideHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, Interceptor interceptor, Dispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the header interceptor runs
        // before logging and any logged request already has the rewritten headers and URL.
        builder.addInterceptor(interceptor);
        // The two literals differ, so this comparison is false and the logging interceptor is not
        // added to this client.
        if (Intrinsics.areEqual("release", "debug")) {
            builder.addInterceptor(httpLoggingInterceptor);
        }
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect, read and write each time out after 60 seconds.
        builder.connectTimeout(60L, timeUnit);
        builder.readTimeout(60L, timeUnit);
        builder.writeTimeout(60L, timeUnit);
        builder.dispatcher(dispatcher);
        return builder.build();
    }

    @Provides
    @Singleton
    public final Dispatcher provideDispatcher() {
        // A default Dispatcher allows 64 concurrent requests in total and 5 per host.
        return new Dispatcher();
    }

    @Provides
    @Singleton
    public final Retrofit provideRetrofit(OkHttpClient httpClient, Gson gson) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Retrofit tries call-adapter and converter factories in the order added.
        // NewLiveDataCallAdapterFactory therefore gets first claim on a return type, and the
        // EmptyResult converter is consulted before Gson. The header interceptor still rewrites
        // the scheme and host of every call.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BackendSettings.baseUrl("http://vapp.backend.example/")).addCallAdapterFactory(new NewLiveDataCallAdapterFactory()).addCallAdapterFactory(new LiveDataCallAdapterFactory()).addConverterFactory(EmptyResult.ConverterFactory.INSTANCE).addConverterFactory(GsonConverterFactory.create(gson)).client(httpClient).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .baseUrl(BASE_URL_DEV)\n            .addCallAdapterFactory(NewLiveDataCallAdapterFactory())\n            .addCallAdapterFactory(NetworkResultCallAdapterFactory())\n            .addConverterFactory(GsonConverterFactory.create(gson))\n            .client(httpClient)\n            .build()");
        return retrofit;
    }
}

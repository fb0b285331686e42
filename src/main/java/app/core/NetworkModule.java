package app.core;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.concurrent.TimeUnit;

public final class NetworkModule {

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(l30 marker) {
            this();
        }
    }

    public final it0 provideGson() {
        it0 gson = new jt0().e().d(new NullSerializingFactory()).c(LocalDate.class, new LocalDateDeserializer()).c(ZonedDateTime.class, new ZonedDateTimeDeserializer()).b();
        xy0.e(gson, "GsonBuilder()\n            .setLenient()\n            .registerTypeAdapterFactory(SerializeNullAdapterFactory())\n            .registerTypeAdapter(LocalDate::class.java, LocalDateDeserializer())\n            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())\n            .create()");
        return gson;
    }

    public final zu0 provideLoggingInterceptor() {
        zu0 httpLoggingInterceptor = new zu0(null, 1, null);
        httpLoggingInterceptor.c(zu0.a.BODY);
        return httpLoggingInterceptor;
    }

    public final sy0 provideAuthInterceptor() {
        sy0.b companion = sy0.a_4;
        return new AuthHeaderInterceptor();
    }

    public final il1 provideHttpClient(zu0 httpLoggingInterceptor, sy0 interceptor, m60 dispatcher) {
        xy0.f(httpLoggingInterceptor, "httpLoggingInterceptor");
        xy0.f(interceptor, "interceptor");
        xy0.f(dispatcher, "dispatcher");
        il1.a builder = new il1.a();
        builder.a(interceptor);
        if (xy0.b("release", "debug")) {
            builder.a(httpLoggingInterceptor);
        }
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.d(60L, timeUnit);
        builder.J(60L, timeUnit);
        builder.K(60L, timeUnit);
        builder.e(dispatcher);
        return builder.b();
    }

    public final m60 provideDispatcher() {
        return new m60();
    }

    public final ye2 provideRetrofit(il1 httpClient, it0 gson) {
        xy0.f(httpClient, "httpClient");
        xy0.f(gson, "gson");
        ye2 retrofit = new ye2.b().c("http://vapp.backend.example/").a(new NewLiveDataCallAdapterFactory()).a(new NetworkResultCallAdapterFactory()).b(kt0.f(gson)).g(httpClient).e();
        xy0.e(retrofit, "Builder()\n            .baseUrl(BASE_URL_DEV)\n            .addCallAdapterFactory(NewLiveDataCallAdapterFactory())\n            .addCallAdapterFactory(NetworkResultCallAdapterFactory())\n            .addConverterFactory(GsonConverterFactory.create(gson))\n            .client(httpClient)\n            .build()");
        return retrofit;
    }
}

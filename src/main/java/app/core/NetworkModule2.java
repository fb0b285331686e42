package app.core;

import java.util.concurrent.TimeUnit;

import nav.gov.hu.icon2fa.auth.data.network.utils.adapter.LiveDataCallAdapterFactory;

public final class NetworkModule2 {
    static {
        new Marker(null);
    }

    public final ScreenFactory createHeaderInterceptor() {
        return new Builder();
    }

    public final zu0 createLoggingInterceptor() {
        zu0 httpLoggingInterceptor = new zu0(null, 1, null);
        httpLoggingInterceptor.c(zu0.a.BODY);
        return httpLoggingInterceptor;
    }

    public final HttpClient createHttpClient(zu0 httpLoggingInterceptor, ScreenFactory screenFactory) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.addInterceptor(screenFactory);
        // Connect, read and write each allow 60 seconds before the call fails.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, timeUnit);
        builder.readTimeout(60L, timeUnit);
        builder.writeTimeout(60L, timeUnit);
        return builder.build();
    }

    /**
     * When httpClient carries the Builder interceptor, each request's scheme and host are replaced
     * by environment, so the host given here is overridden.
     */
    public final AuthApi createPushService(HttpClient httpClient) {
        return (AuthApi) new ye2.b().c("https://api.onlineszamla.nav.gov.hu/").b(kt0.f(new jt0().e().b())).a(new LiveDataCallAdapterFactory()).g(httpClient).e().b(AuthApi.class);
    }

    public static final class Marker {
        public Marker() {
        }

        public Marker(EmptyMarker3 emptyMarker3) {
            this();
        }
    }
}

/*
 * Rewrites every outgoing OkHttp request. It adds fixed client headers and the stored UI language,
 * and points the URL at the host of the environment held in UserDataManager. It then adds an
 * identity header chosen by user type and attaches the session token when one is valid. The
 * rebuilt request is passed down the chain.
 */
package app.core;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import nav.gov.hu.icon.network.model.common.UserType;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request data = chain.request();
        Request.Builder builder = data.newBuilder();
        builder.addHeader("X-SOURCE", "android");
        builder.addHeader("X-VERSION", "1.10.1");
        builder.addHeader("X-BUILD", "1427");
        // addHeader appends rather than replaces, so a header the request already carries would be
        // sent twice; the language is looked up again on every request.
        builder.addHeader("Content-Type", "application/json;charset=UTF-8").addHeader("Accept", "application/json").addHeader("X-LANGUAGE", LanguageHelper.INSTANCE.getStoredLanguage(AppContextHolder.INSTANCE.getApp().getApplicationContext()));
        HttpUrl.Builder urlBuilder = data.url().newBuilder();
        UserDataManager userDataManager = UserDataManager.INSTANCE;
        // getEnvironment must not return null, because a switch on a null String throws
        // NullPointerException.
        String environment = userDataManager.getEnvironment();
        // Route the request to the host of the selected environment.
        switch (environment) {
            case "edu":
                urlBuilder.scheme("https").host("edu.backend.example");
                break;
            case "fit":
                urlBuilder.scheme("https").host("fit.backend.example");
                break;
            case "uat":
                urlBuilder.scheme("https").host("uat.backend.example");
                break;
            case "prod":
                urlBuilder.scheme("https").host("prod.backend.example");
                break;
            case "sandbox":
                // Sandbox is the only environment sent over plain http, and the only one with an
                // explicit port (90).
                urlBuilder.scheme("http").host("sandbox.backend.example").port(90);
                break;
            default:
                // Any environment string not listed above falls back to the dev host over https.
                urlBuilder.scheme("https").host("dev.backend.example");
                break;
        }
        // The builder came from the original URL, so path and query are kept; only scheme, host
        // and, for sandbox, port change before BackendSettings.url is applied.
        builder.url(BackendSettings.url(urlBuilder.build()));
        UserType userType = userDataManager.getUserType();
        switch (userType) {
            case NORMAL:
                builder.addHeader("login", userDataManager.getLoginName());
                break;
            case MASTER:
                builder.addHeader("taxIdentificationNumber", userDataManager.getTaxIdentificationNumber());
                break;
            // Other user types send neither a login nor a tax identification number header.
            default:
                break;
        }
        String sessionToken = userDataManager.getSessionToken();
        if (userDataManager.isValidValue(sessionToken)) {
            builder.addHeader("sessionToken", sessionToken);
        }
        return chain.proceed(builder.build());
    }
}

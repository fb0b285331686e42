/*
 * Rewrites every outgoing request. It appends fixed client headers, replaces the scheme and host
 * according to the environment stored in the shared PushData singleton, and passes the resulting
 * URL through BackendSettings.url. It then adds login and session headers taken from the current
 * QR content. PushData is read on each call, so a change of environment or QR content affects the
 * next request without rebuilding the client.
 */
package app.core;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;
import nav.gov.hu.icon2fa.auth.ui.model.push.PushData;
import nav.gov.hu.icon2fa.auth.ui.model.push.PushQrContent;

public final class Builder implements Interceptor {
    // Adds the client headers, points the request at the host of the configured environment
    // and attaches the QR session credentials when both are present.
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with both values.
        Request.Builder newBuilder = request.newBuilder().addHeader("X-SOURCE", "android").addHeader("X-VERSION", "1.0").addHeader("X-BUILD", "1").addHeader("Content-Type", "application/json;charset=UTF-8").addHeader("Accept", "application/json").addHeader("X-LANGUAGE", "hu");
        HttpUrl.Builder newBuilder2 = request.url().newBuilder();
        PushData pushData = PushData.INSTANCE;
        String environment = pushData.getEnvironment();
        if (environment != null) {
            switch (environment) {
                case "EDU":
                    newBuilder2.scheme("https").host("api-test.onlineszamla.nav.gov.hu");
                    break;
                case "FIT":
                    newBuilder2.scheme("https").host("api-fit.backend.example");
                    break;
                case "UAT":
                    newBuilder2.scheme("https").host("onlineszamla-api-uat.nav.gov.hu");
                    break;
                case "PROD":
                    newBuilder2.scheme("https").host("api.onlineszamla.nav.gov.hu");
                    break;
                // An unrecognised environment name falls back to the same host as a null one.
                default:
                    newBuilder2.scheme("https").host("api-dev.backend.example");
                    break;
            }
        } else {
            newBuilder2.scheme("https").host("api-dev.backend.example");
        }
        newBuilder.url(BackendSettings.url(newBuilder2.build()));
        PushQrContent qrContent = pushData.getQrContent();
        String login = qrContent == null ? null : qrContent.getLogin();
        String sessionToken = qrContent == null ? null : qrContent.getSessionToken();
        // Both values must be present; QR content holding only one of them adds neither header.
        if (login != null && sessionToken != null) {
            newBuilder.addHeader("login", login);
            newBuilder.addHeader("sessionToken", sessionToken);
        }
        return chain.proceed(newBuilder.build());
    }
}

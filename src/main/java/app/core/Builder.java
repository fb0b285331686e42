package app.core;

import nav.gov.hu.icon2fa.auth.ui.model.push.PushData;
import nav.gov.hu.icon2fa.auth.ui.model.push.PushQrContent;

public final class Builder implements ScreenFactory {
    // Adds the client headers, points the request at the host of the configured environment
    // and attaches the QR session credentials when both are present.
    @Override
    public le2 intercept(ScreenFactory.ScreenRequest chain) {
        td2 request = chain.getData();
        td2.a newBuilder = request.h().a("X-SOURCE", "android").a("X-VERSION", "1.0").a("X-BUILD", "1").a("Content-Type", "application/json;charset=UTF-8").a("Accept", "application/json").a("X-LANGUAGE", "hu");
        hv0.a newBuilder2 = request.j().k();
        PushData pushData = PushData.INSTANCE;
        String environment = pushData.getEnvironment();
        // Only EDU, FIT, UAT and PROD pick their own hosts; a null or any other value goes to the
        // dev host, and every branch forces https.
        if (environment != null) {
            switch (environment) {
                case "EDU":
                    newBuilder2.s("https").h("api-test.onlineszamla.nav.gov.hu");
                    break;
                case "FIT":
                    newBuilder2.s("https").h("api-fit.backend.example");
                    break;
                case "UAT":
                    newBuilder2.s("https").h("onlineszamla-api-uat.nav.gov.hu");
                    break;
                case "PROD":
                    newBuilder2.s("https").h("api.onlineszamla.nav.gov.hu");
                    break;
                default:
                    newBuilder2.s("https").h("api-dev.backend.example");
                    break;
            }
        } else {
            newBuilder2.s("https").h("api-dev.backend.example");
        }
        // newBuilder2 was derived from the original request, so only what was set above differs in
        // the URL that replaces it.
        newBuilder.j(newBuilder2.c());
        PushQrContent qrContent = pushData.getQrContent();
        String login = qrContent == null ? null : qrContent.getLogin();
        String sessionToken = qrContent == null ? null : qrContent.getSessionToken();
        // Both values must be present: with only one of them, neither header is sent.
        if (login != null && sessionToken != null) {
            newBuilder.a("login", login);
            newBuilder.a("sessionToken", sessionToken);
        }
        return chain.createScreen(newBuilder.b());
    }
}

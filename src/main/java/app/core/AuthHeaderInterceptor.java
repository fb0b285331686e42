package app.core;

import nav.gov.hu.icon.network.model.common.UserType;

public final class AuthHeaderInterceptor implements sy0 {
    @Override
    public le2 a(sy0.a chain) {
        xy0.g(chain, "chain");
        td2 data = chain.e();
        td2.a builder = data.h();
        builder.a("X-SOURCE", "android");
        builder.a("X-VERSION", "1.10.1");
        builder.a("X-BUILD", "1427");
        builder.a("Content-Type", "application/json;charset=UTF-8").a("Accept", "application/json").a("X-LANGUAGE", LanguageHelper.INSTANCE.getStoredLanguage(AppContextHolder.INSTANCE.getApp().getApplicationContext()));
        hv0.a urlBuilder = data.j().k();
        UserDataManager userDataManager = UserDataManager.INSTANCE;
        String environment = userDataManager.getEnvironment();
        // Route the request to the host of the selected environment.
        switch (environment) {
            case "edu":
                urlBuilder.s("https").h("edu.backend.example");
                break;
            case "fit":
                urlBuilder.s("https").h("fit.backend.example");
                break;
            case "uat":
                urlBuilder.s("https").h("uat.backend.example");
                break;
            case "prod":
                urlBuilder.s("https").h("prod.backend.example");
                break;
            case "sandbox":
                urlBuilder.s("http").h("sandbox.backend.example").n(90);
                break;
            default:
                urlBuilder.s("https").h("dev.backend.example");
                break;
        }
        builder.j(urlBuilder.c());
        UserType userType = userDataManager.getUserType();
        switch (userType) {
            case NORMAL:
                builder.a("login", userDataManager.getLoginName());
                break;
            case MASTER:
                builder.a("taxIdentificationNumber", userDataManager.getTaxIdentificationNumber());
                break;
            default:
                break;
        }
        String sessionToken = userDataManager.getSessionToken();
        if (userDataManager.isValidValue(sessionToken)) {
            builder.a("sessionToken", sessionToken);
        }
        return chain.a(builder.b());
    }
}

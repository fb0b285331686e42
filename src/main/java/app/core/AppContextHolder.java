/*
 * Keeps the application object in a static field reachable through the INSTANCE singleton; init or
 * setApp must run before getApp is called.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import nav.gov.hu.icon.IconApplication;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public static IconApplication app;

    public final IconApplication getApp() {
        IconApplication iconApplication = this.app;
        // Before init runs, the field is null and getApp throws an uninitialized-property
        // exception instead of returning null.
        if (iconApplication != null) {
            return iconApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ctx");
        throw null;
    }

    public final void setApp(IconApplication iconApplication) {
        Intrinsics.checkNotNullParameter(iconApplication, "<set-?>");
        app = iconApplication;
    }

    public final void init(IconApplication app) {
        Intrinsics.checkNotNullParameter(app, "app");
        setApp(app);
    }
}

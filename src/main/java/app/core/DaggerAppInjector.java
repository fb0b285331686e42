/*
 * Assigns the given dispatching injector directly to the application's androidInjector field.
 */
package app.core;

import dagger.android.DaggerApplication;
import dagger.android.DispatchingAndroidInjector;

public final class DaggerAppInjector {
    public static void setInjector(DaggerApplication owner, DispatchingAndroidInjector<Object> injector) {
        owner.androidInjector = injector;
    }
}

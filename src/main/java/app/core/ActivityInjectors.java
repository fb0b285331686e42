/*
 * Sets a Dagger support activity's androidInjector from outside it, replacing whatever injector it
 * held before.
 */
package app.core;

import dagger.android.support.DaggerAppCompatActivity;

public final class ActivityInjectors {

  public static void setInjector(DaggerAppCompatActivity activity,
                                 dagger.android.DispatchingAndroidInjector<Object> injector) {
    activity.androidInjector = injector;
  }

}

/*
 * Exposes a Dagger AndroidInjector that can inject members into objects of any type.
 */
package app.core;

public interface HasAndroidInjector {

    dagger.android.AndroidInjector<Object> androidInjector();
}

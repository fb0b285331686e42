/*
 * Stores the given Dagger dispatching injector in the fragment's androidInjector field and does
 * nothing else.
 */
package app.core;

public final class BaseFragmentInjector {
    public static void inject(BaseFragment frag, dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
        frag.androidInjector = androidInjector;
    }
}

package app.core;

public final class BaseFragmentInjector {
    public static void inject(BaseFragment frag, dagger.android.b<Object> androidInjector) {
        frag.androidInjector = androidInjector;
    }
}

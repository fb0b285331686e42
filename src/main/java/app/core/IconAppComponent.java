package app.core;

/** Entry point to the app component that Dagger generates from AppComponent. */
public final class IconAppComponent {
    private IconAppComponent() {
    }

    public static AppComponent.Builder newBuilder() {
        return DaggerAppComponent.builder();
    }
}

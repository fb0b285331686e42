/*
 * Provider that keeps a FirebaseApp and a Context and, on each get(), returns whatever
 * FirebaseApp.r produces for that pair. create() is a factory that exposes it only as a Provider.
 */
package app.core;

import android.content.Context;

public final class FirebaseAppProvider implements Provider {
    public final com.google.firebase.FirebaseApp firebaseApp;

    public final Context context;

    public FirebaseAppProvider(com.google.firebase.FirebaseApp firebaseApp, Context context) {
        super();
        this.firebaseApp = firebaseApp;
        this.context = context;
    }

    public static Provider create(com.google.firebase.FirebaseApp firebaseApp, Context context) {
        return new FirebaseAppProvider(firebaseApp, context);
    }

    @Override
    public Object get() {
        return com.google.firebase.FirebaseApp.r(this.firebaseApp, this.context);
    }
}

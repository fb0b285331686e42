/*
 * Shared factory that builds the component by taking the FirebaseApp, Context and EventBus from
 * the container and passing them to ComponentBuilder2.getInstance.
 */
package app.core;

import android.content.Context;

public final class CoreComponentFactory implements ComponentFactory {

    public static final ComponentFactory instance = new CoreComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return ComponentBuilder2.getInstance(container.get(com.google.firebase.FirebaseApp.class),
                container.get(Context.class),
                container.get(EventBus.class));
    }
}

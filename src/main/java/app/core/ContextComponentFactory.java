package app.core;

import android.content.Context;

import app.core.d75;
import app.core.dh;
import app.core.fh;

public final class ContextComponentFactory implements fh {
    public static final fh INSTANCE = new ContextComponentFactory();

    // Builds the component from the Context held by the container.
    @Override
    public final Object a(dh container) {
        return new d75(container.a(Context.class));
    }
}

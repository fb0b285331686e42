/*
 * Abstract base whose marker-taking constructor just delegates to the no-argument one.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

abstract public class BaseContainer {

    public BaseContainer() {
    }

    public BaseContainer(DefaultConstructorMarker marker) {
        this();
    }
}

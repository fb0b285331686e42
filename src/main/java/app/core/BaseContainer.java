package app.core;

abstract public class BaseContainer {

    public BaseContainer() {
    }

    public BaseContainer(ConstructorMarker marker) {
        this();
    }
}

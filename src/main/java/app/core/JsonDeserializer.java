package app.core;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {
    /**
     * Single abstract method, so implementations can be written as lambdas.
     */
    T deserialize(AbstractItemState abstractItemState, Type type, Marker2 marker2);
}

package app.core;

import java.lang.reflect.Type;

public interface JavaTyped extends kotlin.reflect.KType {
    /**
     * Returns the corresponding Java {@link Type} for this type.
     */
    Type getJavaType();
}

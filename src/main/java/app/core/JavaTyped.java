package app.core;

import java.lang.reflect.Type;

public interface JavaTyped extends j51 {
    /**
     * Returns the corresponding Java {@link Type} for this type.
     */
    Type getJavaType();
}

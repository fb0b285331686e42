package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Convert objects to and from their representation as HTTP bodies.
 * <p>
 * Instances are created by a {@link ConverterFactory}.
 */
public interface Converter3<F, T> {
    /**
     * May return null, as the annotation allows.
     */
    @Nullable
    T convert(F value) throws IOException;

    /**
     * Creates {@link app.core.Converter3} instances based on a type and target usage.
     */
     abstract class ConverterFactory {
        /**
         * Returns a {@link app.core.Converter3} for converting response bodies to {@code type}.
         * Returns null by default.
         */
        @Nullable
        public Converter3<ResponsePayload, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            RestClient retrofit) {
            // All three defaults return null, so a subclass overrides only the conversions it
            // supports.
            return null;
        }

        /**
         * Returns a {@link app.core.Converter3} for {@code type} to by used to convert method
         * parameters to strings. Returns null by default.
         */
        @Nullable
        public Converter3<?, String> stringConverter(Type type, Annotation[] annotations,
                                              RestClient retrofit) {
            // Same null default, for converting a parameter to a String.
            return null;
        }

        /**
         * Returns a {@link app.core.Converter3} for {@code type} to by used to convert method
         * parameters to request bodies. Returns null by default.
         */
        @Nullable
        public Converter3<?, RequestPayload> requestBodyConverter(Type type, Annotation[] annotations,
                                                Annotation[] annotations2, RestClient retrofit2) {
            // Same null default, for converting a parameter to a request body. It receives two
            // separate annotation arrays.
            return null;
        }

        /**
         * Extract the upper bound of the generic parameter at {@code index} from {@code type}.
         */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            // Delegates to TypeUtils. The index must address a parameter of the given
            // ParameterizedType.
            return TypeUtils.getParameterUpperBound(index, type);
        }

        /**
         * Extract the raw class type from {@code type}.
         */
        public static Class<?> getRawType(Type type) {
            // Delegates to TypeUtils, so both helpers follow its rules.
            return TypeUtils.getRawType(type);
        }
    }
}

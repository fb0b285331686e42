/*
 * Adapts response bodies for Optional return types. The factory answers only when the raw type is
 * Optional: it asks retrofit for a converter of the type argument and wraps that converter so its
 * result, null included, comes back inside an Optional.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * A converter factory for {@link Optional} response types.
 *
 * <p>Wraps converted values in {@link Optional} instances.
 */
@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter3.ConverterFactory {

    public static final Converter3.ConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public @Nullable Converter3<EmptyResult, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        if (Converter3.ConverterFactory.getRawType(type) != Optional.class) {
            // Returning null lets retrofit try the other factories for types that are not
            // Optional.
            return null;
        }

        // Takes the upper bound of the first type argument; for example, Optional<? extends
        // String> gives String.
        Type innerType = Converter3.ConverterFactory.getParameterUpperBound(0, (ParameterizedType) type);
        Converter3<EmptyResult, Object> delegate =
                retrofit.responseBodyConverter(innerType, annotations);
        return new OptionalResponseConverter<>(delegate);
    }

    @IgnoreJRERequirement
    public static final class OptionalResponseConverter<T> implements Converter3<EmptyResult, Optional<T>> {

        public final Converter3<EmptyResult, T> delegate;

        public OptionalResponseConverter(Converter3<EmptyResult, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Optional<T> convert(EmptyResult value) throws IOException {
            // A null from the delegate becomes Optional.empty() instead of an error.
            return Optional.ofNullable(delegate.convert(value));
        }
    }
}

package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

public final class JsonConverterFactory extends Converter3.ConverterFactory {

    /**
     * The {@link JsonMapper} instance that is used for serializing and deserializing JSON.
     */
    public final JsonMapper gson;

    /**
     * Constructs a new instance of the {@link JsonConverterFactory} class with the given {@link JsonMapper} instance.
     *
     * @param gson the {@link JsonMapper} instance that is used for serializing and deserializing JSON.
     */
    public JsonConverterFactory(JsonMapper gson) {
        this.gson = gson;
    }

    /**
     * Creates a new instance of the {@link JsonConverterFactory} class with the given {@link JsonMapper} instance.
     *
     * @param gson the {@link JsonMapper} instance that is used for serializing and deserializing JSON.
     * @return a new instance of the {@link JsonConverterFactory} class.
     */
    public static JsonConverterFactory create(JsonMapper gson) {
        // Only create rejects null, with the message "gson == null". The constructor does not
        // check.
        Objects.requireNonNull(gson, "gson == null");
        return new JsonConverterFactory(gson);
    }

    @Override
    public Converter3<?, HttpRequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] otherAnnotations, RestClient retrofit) {
        // The annotations are ignored and the adapter is chosen from the type alone. Each call
        // builds a new converter.
        JsonTypeAdapter typeAdapter = this.gson.adapterFor(TypeUtils.typeTokenOf(type));
        return new RequestBodyConverter<>(this.gson, typeAdapter);
    }

    @Override
    public Converter3<HttpResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, RestClient retrofit) {
        // As with request bodies, only the type selects the adapter, and a new converter is built
        // per call.
        JsonTypeAdapter typeAdapter = this.gson.adapterFor(TypeUtils.typeTokenOf(type));
        return new ResponseBodyConverter<>(this.gson, typeAdapter);
    }
}

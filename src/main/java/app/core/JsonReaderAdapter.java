/*
 * Adapts JsonParser.readValue to the JsonDeserializer interface as a single stateless instance
 * that callers share through INSTANCE or getInstance.
 */
package app.core;

import android.util.JsonReader;

import java.io.IOException;

public final class JsonReaderAdapter implements JsonParser.JsonDeserializer {

    public static final JsonReaderAdapter INSTANCE = new JsonReaderAdapter();

    public static JsonParser.JsonDeserializer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        return JsonParser.readValue(jsonReader);
    }
}

/*
 * Singleton reader that turns the next JSON value in a stream into an object through the shared
 * JSON value parser.
 */
package app.core;

import android.util.JsonReader;

import java.io.IOException;

public final class JsonValueReader implements JsonValues.Reader {
  public static final JsonValueReader INSTANCE = new JsonValueReader();

  public static JsonValues.Reader getInstance() {
    return INSTANCE;
  }

  @Override
  public Object read(JsonReader reader) throws IOException {
    // Advances the reader past exactly the value that readValue consumes, and passes on its
    // IOException.
    return JsonValues.readValue(reader);
  }
}

package app.core;

import java.io.IOException;

public abstract class JsonAdapter<T> {
  /**
   * Converts {@code value} to JSON and writes it to {@code writer}.
   *
   * @param value The Java object which is to be converted to JSON
   */
  public abstract void write(JsonWriter writer, T value);

  /**
   * Converts {@code value} to a JSON tree.
   *
   * @param value The Java object which is to be converted to JSON
   * @return JSON tree
   */
  public final AbstractItemState toJsonTree(T value) {
    try {
      // keeps the IOException handler below valid for the compiler
      if (false) {
        throw (IOException) null;
      }
      JsonTreeWriter buffer = new JsonTreeWriter();
      write(buffer, value);
      return buffer.get();
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
  }

  /**
   * Returns an adapter that reads and writes JSON null for null values and
   * delegates everything else to this adapter.
   */
  public final JsonAdapter<T> nullSafe() {
    JsonAdapter<T> delegate = this;
    return new JsonAdapter<T>() {
      @Override
      public T read(JsonReader reader) {
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          return null;
        }
        return delegate.read(reader);
      }

      @Override
      public void write(JsonWriter writer, T value) {
        if (value == null) {
          writer.nullValue();
        } else {
          delegate.write(writer, value);
        }
      }
    };
  }

  public abstract T read(JsonReader reader);
}

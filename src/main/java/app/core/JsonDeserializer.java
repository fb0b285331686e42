/*
 * Callback that turns a Gson JsonElement of a given Type into a T.
 */
package app.core;

import com.google.gson.JsonElement;
import java.lang.reflect.Type;

public interface JsonDeserializer<T> {
    T deserialize(JsonElement abstractItemState, Type type, Marker2 marker2);
}

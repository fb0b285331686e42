// Stand-in for the app's backend: the JSON reading and answers its services share.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

/** Fields read from a request or a stored object, and the plain "OK" answer. */
final class Json {
    private Json() {}

    /** The field's text, or null when it is missing or null. */
    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The field's amount, or zero when it is missing or null. */
    static BigDecimal amount(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? BigDecimal.ZERO : value.getAsBigDecimal();
    }

    static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        return out;
    }
}

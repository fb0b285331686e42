/*
 * Single-argument lambda, shared through one static instance, that reports whether a Gson
 * JsonElement is JsonNull; NullSerializingFactory uses it to decide which fields to drop.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate to decide whether JsonNull should be removed.
 */

public final class JsonNullPredicate extends Lambda implements UnaryFunction {

    public static final JsonNullPredicate instance = new JsonNullPredicate();

    public final boolean isJsonNull(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
        return jsonElement instanceof JsonNull;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts its argument to JsonElement, so any other type throws ClassCastException.
        return isJsonNull((JsonElement) obj);
    }

    public JsonNullPredicate() {
        super(1);
    }

}

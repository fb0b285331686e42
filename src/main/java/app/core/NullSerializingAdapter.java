/*
 * Gson type adapter for classes that have @SerializeNull fields. Reading goes straight to the
 * delegate adapter. Writing first builds the object's JSON tree, drops JSON nulls only under the
 * listed field names, then writes the tree with null serialization switched on. The effect is that
 * annotated fields keep explicit nulls in the output while other null fields are left out. The
 * delegate is the adapter Gson would use if this factory were skipped.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class NullSerializingAdapter extends TypeAdapter {

    public final Gson gson;
    public final NullSerializingFactory factory;
    public final TypeToken type;
    public final List fieldNames;
    public final TypeAdapter delegate;
    public final TypeAdapter jsonElementAdapter;

    public NullSerializingAdapter(
            Gson gson,
            NullSerializingFactory factory,
            TypeToken type,
            List fieldNames) {
        super();
        this.gson = gson;
        this.factory = factory;
        this.type = type;
        this.fieldNames = fieldNames;
        // getDelegateAdapter skips the given factory, so the delegate is not this same adapter
        // again and writing does not recurse.
        TypeAdapter delegate = gson.getDelegateAdapter(this.factory, this.type);
        Intrinsics.checkNotNullExpressionValue(delegate, "gson.getDelegateAdapter(this@SerializeNullAdapterFactory, type)");
        this.delegate = delegate;
        TypeAdapter jsonElementAdapter = gson.getAdapter(JsonElement.class);
        Intrinsics.checkNotNullExpressionValue(jsonElementAdapter, "gson.getAdapter(JsonElement::class.java)");
        this.jsonElementAdapter = jsonElementAdapter;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        return this.delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        JsonElement serializedJsonElement = this.delegate.toJsonTree(obj);
        // A null object becomes JsonNull in the tree and is written as a plain null without any
        // field filtering.
        if (serializedJsonElement.isJsonNull()) {
            writer.nullValue();
            return;
        }
        // getAsJsonObject throws if the delegate produced a primitive or array, so this adapter
        // expects object-shaped types.
        JsonObject serializedJsonObject = serializedJsonElement.getAsJsonObject();
        Intrinsics.checkNotNullExpressionValue(serializedJsonObject, "jsonObject");
        // Example: with fieldNames [a], {a:null, b:null, c:1} becomes {b:null, c:1}; a non-null a
        // would stay.
        NullSerializingFactory.removeFieldsFor(this.factory, serializedJsonObject, this.fieldNames);
        // The writer's serializeNulls setting is saved before it is turned on and restored afterwards, so later writes
        // see the caller's setting.
        boolean oldState = writer.getSerializeNulls();
        writer.setSerializeNulls(true);
        this.jsonElementAdapter.write(writer, serializedJsonObject);
        writer.setSerializeNulls(oldState);
    }
}

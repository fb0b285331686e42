/*
 * Gson TypeAdapterFactory that inspects a type's declared fields. When at least one carries
 * @SerializeNull, it returns a NullSerializingAdapter given the JSON names of all other fields.
 * Otherwise it returns null, so Gson falls back to its usual adapter. JSON names come from
 * @SerializedName when present, otherwise from the Java field name. removeFields and removeFieldIf
 * do the pruning the adapter asks for, deleting a listed member only when its value is JsonNull.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Factory for serializing nulls
 */

public final class NullSerializingFactory implements TypeAdapterFactory {
    /**
     * Static bridge through which NullSerializingAdapter calls removeFields on the factory
     * instance.
     */
    public static final void removeFieldsFor(NullSerializingFactory factory, JsonObject jsonObject, List list) {
        factory.removeFields(jsonObject, list);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> jsonType) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(jsonType, "type");
        // Only fields declared on the raw type itself are examined; inherited fields appear in
        // neither list.
        Field[] declaredFields = jsonType.getRawType().getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(declaredFields, "declaredFields");
        Collection allFieldNames = new ArrayList(declaredFields.length);
        for (Field field : declaredFields) {
            Intrinsics.checkNotNullExpressionValue(field, "field");
            allFieldNames.add(getSerializedName(field));
        }

        Collection serializeNullFieldNames = getSerializeNullFieldNames(declaredFields);
        // Example: fields id, and note annotated with @SerializeNull and @SerializedName("n"),
        // give all names [id, n], annotated [n], and names to prune [id].
        List fieldNamesToRemove = CollectionsKt.minus(allFieldNames, serializeNullFieldNames);
        // Returning null tells Gson this factory does not handle the type.
        if (!serializeNullFieldNames.isEmpty()) {
            return new NullSerializingAdapter(gson, this, jsonType, fieldNamesToRemove);
        } else {
            return null;
        }
    }

    public final List<String> getSerializeNullFieldNames(Field[] fields) {
        ArrayList annotatedFields = new ArrayList();
        for (Field field : fields) {
            if (hasSerializeNullAnnotation(field)) {
                annotatedFields.add(field);
            }
        }

        // The size of the filtered list is used only as the initial capacity.
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotatedFields, 10));
        Iterator iterator = annotatedFields.iterator();
        while (iterator.hasNext()) {
            names.add(getSerializedName((Field) iterator.next()));
        }
        return names;
    }

    public final boolean hasSerializeNullAnnotation(Field field) {
        Annotation[] annotations = field.getDeclaredAnnotations();
        Intrinsics.checkNotNullExpressionValue(annotations, "declaredAnnotations");
        Collection matching = new ArrayList();
        for (Annotation annotation : annotations) {
            if (annotation instanceof SerializeNull) {
                matching.add(annotation);
            }
        }

        return !matching.isEmpty();
    }

    /**
     * A missing member is left alone; a present member is removed only if the predicate returns
     * true.
     */
    public final void removeFieldIf(JsonObject jsonObject, String fieldName, UnaryFunction<? super JsonElement, Boolean> predicate) {
        JsonElement element = jsonObject.get(fieldName);
        if (element == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(element, "get(fieldName)");
        Boolean predicateResult = (Boolean) predicate.invoke(element);
        if (predicateResult) {
            jsonObject.remove(fieldName);
        }
    }

    public final void removeFields(JsonObject jsonObject, List<String> fieldNames) {
        for (String fieldToRemove : fieldNames) {
            removeFieldIf(jsonObject, fieldToRemove, JsonNullPredicate.instance);
        }

    }

    public final String getSerializedName(Field field) {
        Annotation[] annotations = field.getDeclaredAnnotations();
        Intrinsics.checkNotNullExpressionValue(annotations, "declaredAnnotations");
        ArrayList matching = new ArrayList();

        for (Annotation annotation : annotations) {
            if (annotation instanceof SerializedName) {
                matching.add(annotation);
            }
        }

        // The first @SerializedName supplies the JSON name; its alternate names are not
        // considered.
        SerializedName nameAlias = (SerializedName) CollectionsKt.firstOrNull(matching);
        String name = nameAlias != null ? nameAlias.value() : null;
        // Annotation values cannot be null, so this branch runs only when the field has no
        // @SerializedName.
        if (name == null) {
            name = field.getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
        }

        return name;
    }
}

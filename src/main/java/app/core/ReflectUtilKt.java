/*
 * Turns a lambda object into a Kotlin reflection function by reading the kotlin.Metadata
 * annotation on its class. The d1 and d2 strings are parsed into a function proto and a name
 * resolver. These are combined with a type table and a metadata version and deserialized into a
 * descriptor through MemberFunctionLoader, and the result is wrapped in KFunctionImpl with no
 * owning container. Null is returned when the class has no annotation, its d1 array is empty, or
 * deserialization yields no descriptor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.reflect.jvm.internal.EmptyContainerForLocal;
import kotlin.reflect.jvm.internal.KFunctionImpl;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil;

public final class ReflectUtilKt {

    public static final <R> KotlinFunctionMetadata<R> asKFunction(ResultCallback<? extends R> $this$reflect) {
        Intrinsics.checkNotNullParameter($this$reflect, "$this$reflect");
        Metadata annotation = $this$reflect.getClass().getAnnotation(Metadata.class);
        if (annotation != null) {
            String[] data1 = annotation.d1();
            // An empty d1 array means there is no function data to parse, so it is treated like a
            // missing annotation.
            boolean isEmpty = data1.length == 0;
            if (isEmpty) {
                data1 = null;
            }

            if (data1 != null) {
                Pair<JvmNameResolver, ProtoBuf.Function> functionData = JvmProtoBufUtil.readFunctionDataFrom(data1, annotation.d2());
                JvmNameResolver nameResolver = functionData.getFirst();
                ProtoBuf.Function proto = functionData.getSecond();
                // The version carries the mv numbers plus whether flag value 8 is set in xi.
                JvmMetadataVersion metadataVersion = new JvmMetadataVersion(annotation.mv(), (annotation.xi() & 8) != 0);
                Class type = $this$reflect.getClass();
                ProtoBuf.TypeTable typeTable = proto.getTypeTable();
                Intrinsics.checkNotNullExpressionValue(typeTable, "proto.typeTable");
                TypeTable kotlinType = new TypeTable(typeTable);
                SimpleFunctionDescriptor descriptor = UtilKt.deserializeToDescriptor(type, proto, nameResolver, kotlinType, metadataVersion, MemberFunctionLoader.INSTANCE);
                return descriptor != null ? (KotlinFunctionMetadata<R>)(new KFunctionImpl(EmptyContainerForLocal.INSTANCE, descriptor)) : null;
            }
        }

        return null;
    }
}

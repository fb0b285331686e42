/*
 * Kotlin function reference standing for MemberDeserializer.loadFunction, used as a two-argument
 * function from a deserializer and a function proto to a SimpleFunctionDescriptor. ReflectUtilKt
 * passes the shared INSTANCE to UtilKt.deserializeToDescriptor as the callback that turns a parsed
 * proto into a descriptor. The name, owner and signature overrides describe the target to Kotlin
 * reflection and do not affect invoke.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class MemberFunctionLoader extends FunctionReference implements Function2<MemberDeserializer, ProtoBuf.Function, SimpleFunctionDescriptor> {

    public static final MemberFunctionLoader INSTANCE = new MemberFunctionLoader();

    @Override
    public final SimpleFunctionDescriptor invoke(MemberDeserializer p1, ProtoBuf.Function p2) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return p1.loadFunction(p2);
    }

    public MemberFunctionLoader() {
        // Arity 2: the receiver deserializer plus the proto argument.
        super(2);
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer.class);
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }
}

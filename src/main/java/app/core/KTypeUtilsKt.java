/*
 * Gets the Java Type for a KType from its KTypeImpl, and computes one through TypeResolver when
 * that value is null.
 */
package app.core;

import java.lang.reflect.Type;

import kotlin.reflect.jvm.internal.KTypeImpl;

public final class KTypeUtilsKt {

    public static final Type toJavaType(KType $this$javaType) {
        Type reflectJavaType = ((KTypeImpl) $this$javaType).getJavaType();
        return reflectJavaType == null ? TypeResolver.computeJavaType($this$javaType) : reflectJavaType;
    }
}

// KTypeImpl is internal to kotlin-reflect.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * A class erases to itself, and a type parameter erases to the erasure of a chosen upper bound,
 * recursing through bounds that are themselves type parameters: with T : U and U : Number, T
 * erases to Number.
 */
public fun KClassifier.jvmErasure(): KClass<*> =
    when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // Prefers the first upper bound that is a class, not an interface or annotation.
            val representativeBound = upperBounds.firstOrNull {
                val classDescriptor =
                    (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                // If no bound is a class other than an interface or annotation, the first bound is
                // used, so T : Comparable<T> erases to Comparable.
                classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            // A type parameter with no upper bounds erases to Any.
            representativeBound?.jvmErasure() ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * Throws when the type has no classifier.
 */
public fun KType.jvmErasure(): KClass<*> =
    classifier?.jvmErasure() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, and also provides a default Random. The nested holder looks the method up once and
 * caches it in a static field. addSuppressed reads that field and does nothing when the lookup
 * found no method.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Method;

public class ExceptionSuppressor {

    /**
     * JVM class initialisation runs the lookup lazily, on the first read of addSuppressedMethod,
     * and only once, under the class-init lock.
     */
    public static final class ThrowableMethodsHolder {
        public static final Method addSuppressedMethod;

        static {
            new ThrowableMethodsHolder();
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            int i = 0;
            Method method;
            // A linear scan that stops at the first public method named addSuppressed whose only
            // parameter type is Throwable; running off the end leaves method null.
            while (true) {
                if (i >= length) {
                    method = null;
                    break;
                }
                method = methods[i];
                Intrinsics.checkNotNullExpressionValue(method, "");
                if (Intrinsics.areEqual(method.getName(), "addSuppressed") && Intrinsics.areEqual(kotlin.collections.ArraysKt.singleOrNull(method.getParameterTypes()), Throwable.class)) {
                    break;
                }
                i++;
            }
            addSuppressedMethod = method;
            // Looks for getSuppressed; the result is not kept.
            for (Method method2 : methods) {
                Intrinsics.checkNotNullExpressionValue(method2, "");
                if (Intrinsics.areEqual(method2.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }

    /**
     * th receives th2 as a suppressed exception, and both must be non-null.
     */
    public void addSuppressed(Throwable th, Throwable th2) {
        try {
            Intrinsics.checkNotNullParameter(th, "cause");
            Intrinsics.checkNotNullParameter(th2, "exception");
            Method method = ThrowableMethodsHolder.addSuppressedMethod;
            if (method == null) {
                return;
            }
            method.invoke(th, th2);
        } catch (Throwable th3) {
            throw rethrowUnchecked(th3);
        }
    }

    /**
     * Returns a new instance on each call.
     */
    public kotlin.random.Random defaultPlatformRandom() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}

/*
 * Casts its argument to GeneratedMessage and returns the result of dynamicMethod for
 * NEW_MUTABLE_INSTANCE.
 */
package app.core;

public final class ContentDecoder implements Transformer3 {
    @Override
    public final Object apply(Object obj) {
        return ((GeneratedMessage) obj).dynamicMethod(GeneratedMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    }
}

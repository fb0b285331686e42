/*
 * Extends Kotlin's FunctionReferenceImpl with two constructors: one passes
 * CallableReference.NO_RECEIVER for an unbound reference, and the other forwards a given receiver,
 * with arity, owner, name, signature and flags unchanged.
 */
package app.core;

public class FunctionReferenceAdapter extends kotlin.jvm.internal.FunctionReferenceImpl {

    public FunctionReferenceAdapter(int arity, Class owner, String name, String signature,
                                    int flags) {
        super(arity, kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature,
                                    int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

}

/*
 * Weakly holds a Throwable while comparing and hashing by its identity. The identity hash is
 * captured once in the constructor, so hashCode stays the same after the referent is collected.
 * equals needs the exact class, the same stored hash and the same object from get(). Two cleared
 * references with equal hashes therefore compare equal.
 */
package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

/** Weak reference that compares and hashes by the referent's identity. */
public final class IdentityWeakReference extends WeakReference<Throwable> {

    public IdentityWeakReference(Throwable target, ReferenceQueue<Throwable> queue) {
        super(target, queue);
        Objects.requireNonNull(target, "The referent cannot be null");
        this.identityHash = System.identityHashCode(target);
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null && o.getClass() == IdentityWeakReference.class) {
            if (this == o) {
                return true;
            }
            IdentityWeakReference wr = (IdentityWeakReference)o;
            return identityHash == wr.identityHash && get() == wr.get();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }

    public final int identityHash;

}

/*
 * Assigns identifiers to list items from an atomic counter held by each generator.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Identifier generator handing out decreasing negative longs.
 */
public final class NegativeIdGenerator<Identifiable extends com.mikepenz.fastadapter.IIdentifyable>
        extends com.mikepenz.fastadapter.utils.DefaultIdDistributor<Identifiable> {

    /**
     * Starts at -2, so the first id is -3, then -4 and so on; the atomic update keeps ids distinct
     * across threads.
     */
    public final AtomicLong counter = new AtomicLong(-2);

    @Override
    public long nextId(Identifiable identifiable) {
        Intrinsics.checkParameterIsNotNull(identifiable, "identifiable");
        // The item is only checked for null, and the id does not depend on it.
        return counter.decrementAndGet();
    }
}

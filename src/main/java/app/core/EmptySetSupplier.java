/*
 * Singleton p62 whose get returns Collections.emptySet(), the shared immutable empty set.
 */
package app.core;

import java.util.Collections;

public final class EmptySetSupplier
implements p62 {
    public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    public static p62 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}

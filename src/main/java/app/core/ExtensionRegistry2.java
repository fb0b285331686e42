/*
 * Registry mapping a containing object and a field number to an extension. getInstance lazily
 * publishes the shared EMPTY registry, and getFullInstance caches the registry built by
 * ExtensionRegistryFactory. Both use double-checked locking on volatile fields, so each method
 * assigns its field at most once.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry2 {

    public static ExtensionRegistry2 getInstance() {
        ExtensionRegistry2 result = instance;
        if (result == null) {
            synchronized (ExtensionRegistry2.class) {
                result = instance;
                if (result == null) {
                    instance = result = EMPTY;
                }
            }
        }
        return result;
    }

    /**
     * Get an extension from the registry by containing type and field number. Returns {@code null}
     * if the extension is not found.
     */
    public final <ContainingType extends SourceHandle>
    GeneratedMessage.GeneratedExtension<ContainingType, ?> findExtension(ContainingType containingType, int fieldNumber) {
        // The key matches containingType by reference, not by equals, so an equal but separate
        // object finds nothing; a missing key yields null.
        @SuppressWarnings("unchecked")
        GeneratedMessage.GeneratedExtension<ContainingType, ?> extension =
                (GeneratedMessage.GeneratedExtension<ContainingType, ?>) extensionsByKey.get(
                        new ExtensionKey(containingType, fieldNumber));
        return extension;
    }

    public ExtensionRegistry2() {
        extensionsByKey = new HashMap<ExtensionKey, GeneratedMessage.GeneratedExtension<?, ?>>();
    }


    public ExtensionRegistry2(boolean empty) {
        super();
        // Collections.emptyMap is immutable, so this registry answers null to every lookup and
        // rejects any put with UnsupportedOperationException.
        extensionsByKey = Collections.<ExtensionKey, GeneratedMessage.GeneratedExtension<?, ?>>emptyMap();
    }

    public final Map<ExtensionKey, GeneratedMessage.GeneratedExtension<?, ?>> extensionsByKey;

    public static volatile ExtensionRegistry2 instance;

    public static final ExtensionRegistry2 EMPTY = new ExtensionRegistry2(true);

    public static final class ExtensionKey {

        public final Object containingType;
        public final int fieldNumber;

        public ExtensionKey(Object containingType, int fieldNumber) {
            this.containingType = containingType;
            this.fieldNumber = fieldNumber;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }

            ExtensionKey other = (ExtensionKey) obj;
            return containingType == other.containingType && fieldNumber == other.fieldNumber;
        }

        @Override
        public final int hashCode() {
            // The identity hash matches the reference equality used in equals. For example,
            // identity hash 3 and field 2 give 3 * 65535 + 2 = 196607, and any overflow just
            // wraps.
            return System.identityHashCode(containingType) * 65535 + fieldNumber;
        }
    }

    public static volatile ExtensionRegistry2 fullInstance;

    public static ExtensionRegistry2 getFullInstance() {
        ExtensionRegistry2 result = fullInstance;
        if (result != null) {
            return result;
        }
        synchronized (ExtensionRegistry2.class) {
            // The second read inside the lock stops two threads that both saw null from each
            // building a registry.
            result = fullInstance;
            if (result != null) {
                return result;
            }
            result = ExtensionRegistryFactory.create(ExtensionRegistry2.class);
            fullInstance = result;
        }
        return result;
    }
}

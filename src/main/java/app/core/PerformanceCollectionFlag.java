/*
 * A single, lazily created flag object with a default of false, identified by the name returned by
 * b().
 */
package app.core;

public final class PerformanceCollectionFlag extends wi<Boolean> {

    public static PerformanceCollectionFlag instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized PerformanceCollectionFlag getInstance() {
        if (instance == null) {
            instance = new PerformanceCollectionFlag();
        }
        return instance;
    }

    public Boolean getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String b() {
        return "firebase_performance_collection_deactivated";
    }
}

/*
 * Declares three boolean queries on a feature: whether it is available, ready and enabled.
 */
package app.core;

public interface FeatureGate {
    boolean isAvailable();

    boolean isReady();

    boolean isEnabled();
}

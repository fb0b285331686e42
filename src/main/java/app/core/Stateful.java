package app.core;

/**
 * Marker type that adds nothing to TaskSourceHolder beyond its name.
 */
public interface Stateful extends TaskSourceHolder {
}

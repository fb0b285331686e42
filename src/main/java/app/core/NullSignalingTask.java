/*
 * Provides a shared INSTANCE of a MultiValueMap built over KeyedMaps.EMPTY, passing 0 and null to
 * its constructor.
 */
package app.core;

public final class NullSignalingTask extends MultiValueMap<Object, Object> {
    public static final NullSignalingTask INSTANCE = new NullSignalingTask();

    public NullSignalingTask() {
        super((KeyedMap<Object, ValueGroup<Object>>) (KeyedMap) KeyedMaps.EMPTY, 0, null);
    }
}

/*
 * Joins a three-type source with an observer; Adapter adds listener roles.
 */
package app.core;

public interface ThreeTypeListener<D,E, V> extends ThreeTypeSource<D, E, V>, BaseObserver {
    interface Adapter<D, E, V> extends ValueListener<V>, ThreeArgFunction<D, E, V, UnitObject> {}
}

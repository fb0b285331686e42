/*
 * Final class Utilities2 declares no members and holds no state.
 */
package app.core;

public final class Utilities2 {
}

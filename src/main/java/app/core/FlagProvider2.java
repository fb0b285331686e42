/*
 * Declares two boolean queries, isEnabled and isSecondaryEnabled, for implementations to answer.
 */
package app.core;

public interface FlagProvider2 {
    boolean isSecondaryEnabled();

    boolean isEnabled();
}

/*
 * Shared single instance of this BaseContainer outcome, built by passing null to its parent.
 */
package app.core;

public final class DefaultOutcome extends BaseContainer {

    public static final DefaultOutcome INSTANCE = new DefaultOutcome();

    public DefaultOutcome() {
        super(null);
    }
}

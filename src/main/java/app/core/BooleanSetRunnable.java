/*
 * Runnable that captures a StateOwner and a possibly null Boolean, then calls
 * StateOwner.applyValue with them and a fixed true flag.
 */
package app.core;

public final class BooleanSetRunnable implements Runnable {
    public final StateOwner owner;
    public final Boolean value;

    public BooleanSetRunnable(StateOwner owner, Boolean value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        StateOwner.applyValue(this.owner, this.value, true);
    }
}

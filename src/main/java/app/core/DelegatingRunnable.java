/*
 * Captures an owner and an argument and, when run, passes both to the static mh3.V0.
 */
package app.core;

public final class DelegatingRunnable implements Runnable {

    public final mh3 owner;

    public final ii3 argument;

    public DelegatingRunnable(mh3 owner, ii3 argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        mh3.V0(this.owner, this.argument);
    }
}

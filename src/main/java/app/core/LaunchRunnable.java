/*
 * Runnable that captures a LaunchPresenter with its LaunchOptions and hands both to the static
 * LaunchPresenter.launch when run; create just wraps the constructor and returns the plain
 * Runnable type.
 */
package app.core;

public final class LaunchRunnable implements Runnable {
    public final LaunchPresenter presenter;
    public final LaunchOptions options;

    public LaunchRunnable(LaunchPresenter presenter, LaunchOptions options) {
        this.presenter = presenter;
        this.options = options;
    }

    public static Runnable create(LaunchPresenter presenter, LaunchOptions options) {
        return new LaunchRunnable(presenter, options);
    }

    @Override
    public void run() {
        LaunchPresenter.launch(this.presenter, this.options);
    }
}

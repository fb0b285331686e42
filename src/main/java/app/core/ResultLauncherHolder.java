package app.core;

/**
 * Interface with a single accessor, getLauncher, for implementers to supply.
 */
public interface ResultLauncherHolder {

    androidx.activity.result.a getLauncher();
}

package app.core;

import android.view.ViewGroup;

/**
 * Provides a way to specify an action that runs when {@link #exit()} gets called while this
 * scene is still the current scene of its root.
 */
public class TransitionScene {
    public ViewGroup sceneRoot;
    public Runnable enterAction;

    /**
     * Returns the current scene set on the scene root.
     *
     * @param sceneRoot The root of the hierarchy to search for the current
     *                  scene.
     * @return The current scene stored on the root, or null if none has been set.
     */
    public static TransitionScene getCurrentScene(ViewGroup sceneRoot) {
        // The tag is null until setCurrentScene stores a scene. The cast assumes only
        // TransitionScene values are kept under this key.
        return (TransitionScene) sceneRoot.getTag(androidx.transition.R.id.transition_current_scene);
    }

    public static void setCurrentScene(ViewGroup sceneRoot, TransitionScene scene) {
        sceneRoot.setTag(androidx.transition.R.id.transition_current_scene, scene);
    }

    /**
     * A no-op once another scene has been set on sceneRoot. A null enterAction is skipped.
     */
    public void exit() {
        if (getCurrentScene(sceneRoot) == this) {
            Runnable enterAction = this.enterAction;
            if (enterAction != null) {
                enterAction.run();
            }
        }
    }
}

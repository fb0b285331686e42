package app.core;

import androidx.fragment.app.Fragment;

/**
 * Notified with the fragment manager and the fragment being attached.
 */
public interface FragmentCallbacks {

    /**
     * Called with the fragment manager and the attached {@link Fragment}.
     */
    void onFragmentAttached(androidx.fragment.app.FragmentManager fragmentManager,
            Fragment fragment);
}

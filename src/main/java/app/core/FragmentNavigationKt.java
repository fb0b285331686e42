/*
 * Helper that returns the NavController for a fragment through NavHostFragment.findNavController,
 * throwing when the fragment is null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class FragmentNavigationKt {
    /**
     * @see NavHostFragment#findNavController
     */
    public static final NavController findNavController(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController(fragment);
        // Throws an exception naming the call if the library returned null, instead of passing
        // null on.
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        return findNavController;
    }
}

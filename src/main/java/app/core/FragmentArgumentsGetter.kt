/*
 * Supplies a fragment's arguments bundle on demand for lazily read navigation args, and fails with
 * IllegalStateException when the bundle is null.
 */
package app.core

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

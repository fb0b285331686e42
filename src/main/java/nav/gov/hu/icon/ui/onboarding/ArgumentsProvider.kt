/*
 * Supplies a fragment's arguments bundle on demand to lazy navigation-argument readers, throwing
 * IllegalStateException when the fragment has none.
 */
package nav.gov.hu.icon.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

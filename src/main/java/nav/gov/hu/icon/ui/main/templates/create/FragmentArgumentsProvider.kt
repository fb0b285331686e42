/*
 * Supplies a fragment's arguments bundle on demand, as a function that takes no arguments.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Null arguments throw IllegalStateException instead of returning an empty bundle.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

/*
 * Supplies a fragment's arguments bundle on demand as a function, throwing IllegalStateException
 * when the fragment has none.
 */
package nav.gov.hu.icon.ui.main.osz_invoices.filter.partner

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

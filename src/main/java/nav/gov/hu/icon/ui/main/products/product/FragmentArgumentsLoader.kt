/*
 * Supplies a fragment's arguments bundle on demand and throws IllegalStateException when the
 * fragment has none.
 */
package nav.gov.hu.icon.ui.main.products.product

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsLoader(
    private val fragment: Fragment
) : () -> Bundle {

    override operator fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )

}

/*
 * Declares an empty fragment that adds nothing to the base Fragment class.
 */
package nav.gov.hu.icon.ui.main.products.product.basearch

import androidx.fragment.app.Fragment

class NewProductsFragment : Fragment()

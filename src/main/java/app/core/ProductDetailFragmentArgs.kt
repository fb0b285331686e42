package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The product details screen's argument: the id of the product to show. */
data class ProductDetailFragmentArgs(val productId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs = ProductDetailFragmentArgs(requireNotNull(bundle.getString("productId")))
    }
}

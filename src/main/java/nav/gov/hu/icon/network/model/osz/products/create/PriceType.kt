/*
 * Kinds of price a product can carry: net, gross or MSR.
 */
package nav.gov.hu.icon.network.model.osz.products.create

enum class PriceType{
NET, GROSS, MSR
    }

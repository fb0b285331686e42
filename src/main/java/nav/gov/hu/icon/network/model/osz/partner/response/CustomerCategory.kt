/*
 * Lists three partner customer categories; each constant overrides stringRes to return its own
 * display-label string resource.
 */
package nav.gov.hu.icon.network.model.osz.partner.response

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class CustomerCategory : ItemKind {

	DOMESTIC_REGISTERED_TAXPAYER {
		override val stringRes get(): Int {
			return R.string.lbl_customer_category_domestic_registered_taxpayer
		}
	},

	PRIVATE_PERSON {
		override val stringRes get(): Int {
			return R.string.lbl_customer_category_private_person
		}
	},

	OTHER {
		override val stringRes get(): Int {
			return R.string.lbl_customer_category_other
		}
	};

	abstract override val stringRes: Int

	/**
	 * Prints the names of every constant of enum T, comma-separated; the receiver constant is not
	 * used.
	 */
	inline fun <reified T : Enum<T>> printAllValues() {
		print(enumValues<T>().joinToString { it.name })
	}
}

/*
 * Lists the five request sources; each constant overrides the ItemKind property stringRes to
 * return its own string resource id, so there is no shared lookup table.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import hu.gov.nav.szamlazo.R
import app.core.ItemKind

enum class Source  : ItemKind {
	WEB{
		override val stringRes get(): Int {
			return R.string.source_web
		}
	},
	XML{
		override val stringRes get(): Int {
			return R.string.source_xml
		}
	},
	MGM{
		override val stringRes get(): Int{
			return R.string.source_mgm
		}
	},
	OPG{
		override val stringRes get(): Int {
			return R.string.source_opg
		}
	},
	OSZ{
		override val stringRes get(): Int{
			return R.string.source_osz
		}
	}

}

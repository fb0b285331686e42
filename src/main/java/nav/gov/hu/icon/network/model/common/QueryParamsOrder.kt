/*
 * Sort-key contract; each implementer must supply BaseMarker's stringRes as an Int.
 */
package nav.gov.hu.icon.network.model.common

import app.core.BaseMarker

interface QueryParamsOrder : BaseMarker {

    override val stringRes: Int
}

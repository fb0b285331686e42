package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Nullable Boolean and Ints keep "not given" apart from false and zero.
 */
data class Aircraft(@NameAlias("airCargo")
                    val airCargo: Boolean? = null,

                    @NameAlias("takeOffWeight")
                    val takeOffWeight: Int? = null,

                    @NameAlias("operationHours")
                    val operationHours: Int? = null)

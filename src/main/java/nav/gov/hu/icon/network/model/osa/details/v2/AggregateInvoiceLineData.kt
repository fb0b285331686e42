package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * A null lineExchangeRate means no rate was given, which is different from zero.
 */
data class AggregateInvoiceLineData(@NameAlias("lineDeliveryDate")
                                    val lineDeliveryDate: LineDeliveryDate? = null,

                                    @NameAlias("lineExchangeRate")
                                    val lineExchangeRate: Double? = null)

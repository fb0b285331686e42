package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Every field defaults to null, so AdditionalLineDataItem() is valid; equality compares all three
 * fields.
 */
data class AdditionalLineDataItem(@NameAlias("dataValue")
                                  val dataValue: String? = null,

                                  @NameAlias("dataName")
                                  val dataName: String? = null,

                                  @NameAlias("dataDescription")
                                  val dataDescription: String? = null)

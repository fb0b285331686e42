/*
 * One news entry; every field is nullable and defaults to null.
 */
package nav.gov.hu.icon.network.model.news

import java.util.Date

data class News(
    val id: String? = null,
    val title: String? = null,
    val workingTitle: String? = null,
    val visibleFrom: Date? = null,
    val body: String? = null,
)

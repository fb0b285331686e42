/*
 * Serializable holder for an item's three nullable result lists, used as the warnings sheet's
 * navigation argument.
 */
package nav.gov.hu.icon.ui.main.invoicedataexchange.warnings

import androidx.annotation.Keep
import java.io.Serializable
import nav.gov.hu.icon.network.model.common.ResultItem

@Keep
data class DataExchangeWarningsUiModel(
    val evaluationResult: List<ResultItem>?,
    val validationResult: List<ResultItem>?,
    val constructionResult: List<ResultItem>?
): Serializable

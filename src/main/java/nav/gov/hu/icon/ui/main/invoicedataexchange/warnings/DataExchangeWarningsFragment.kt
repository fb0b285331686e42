/*
 * Bottom sheet that lists one invoice item's results as a single flat list under section headers.
 * It reads a DataExchangeWarningsUiModel from its navigation arguments. onCreateView fills the
 * lazily inflated binding first: construction results, a business errors header, validation
 * results, then evaluation results split into WARN and INFO. Only after that does it hand over to
 * the base class.
 */
package nav.gov.hu.icon.ui.main.invoicedataexchange.warnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseBottomSheetFragment
import app.core.DataExchangeWarningsBinding
import app.core.DataExchangeWarningsFragmentArgs
import app.core.GridSpacingDecoration
import app.core.WarningItem
import app.core.WarningListAdapter
import app.core.hide
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.common.ResultItem
import nav.gov.hu.icon.network.model.common.ValidationResultCode

class DataExchangeWarningsFragment: BaseBottomSheetFragment() {

    override val binding: DataExchangeWarningsBinding by lazy { DataExchangeWarningsBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar gets this sheet's title and its sort button is hidden, since the list order
        // is fixed below.
        binding.toolbar.title.text = getString(R.string.lbl_invoice_data_exchange_warnings)
        binding.toolbar.sortButton.hide()
        val uiModel = navArgs<DataExchangeWarningsFragmentArgs>().value.arguments
        val warningItems: MutableList<WarningItem> = mutableListOf()
        val constructionResults = uiModel.constructionResult
        // The construction section and its header appear only when that list has entries.
        if (!constructionResults.isNullOrEmpty()) {
            warningItems.add(Header(R.string.lbl_invoice_data_exchange_warning_header_construction_result))
            warningItems.addAll(constructionResults.map(::ListItem))
        }

        // Added in every case, even when no validation or evaluation entries follow it.
        warningItems.add(Header(R.string.lbl_invoice_data_exchange_warning_header_business_errors))

        val validationResults = uiModel.validationResult
        if (!validationResults.isNullOrEmpty()) {
            warningItems.add(Header(R.string.lbl_invoice_data_exchange_warning_header_validation_result))
            warningItems.addAll(validationResults.map(::ListItem))
        }

        val evaluationResults = uiModel.evaluationResult
        if (!evaluationResults.isNullOrEmpty()) {
            // Only WARN and INFO evaluation entries are shown; other codes are dropped. For
            // example WARN, INFO, WARN gives a WARN header with two rows and then an INFO header
            // with one row.
            if (evaluationResults.hasResultsWithCode(ValidationResultCode.WARN)) {
                warningItems.add(Header(R.string.lbl_invoice_data_exchange_warning_header_evaluation_result_warn))
                warningItems.addAll(evaluationResults.filter { it.validationResultCode == ValidationResultCode.WARN} .map(::ListItem))
            }
            if (evaluationResults.hasResultsWithCode(ValidationResultCode.INFO)) {
                warningItems.add(Header(R.string.lbl_invoice_data_exchange_warning_header_evaluation_result_info))
                warningItems.addAll(evaluationResults.filter { it.validationResultCode == ValidationResultCode.INFO} .map(::ListItem))
            }
        }

        val adapter = WarningListAdapter(warningItems)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())
        // The binding is fully set up before the base class builds the view it returns.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * True when at least one entry carries the given code; the whole filtered list is built before
     * the check.
     */
    private fun List<ResultItem>.hasResultsWithCode(code: ValidationResultCode): Boolean {
        return filter { it.validationResultCode == code }.isNotEmpty()
    }

}

package app.core

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType
import nav.gov.hu.icon.ui.utils.SerializableHolder

/** The template list's ways on: its sort and action sheets, the template editor, a new invoice from a template. */
object TemplateListFragmentDirections {
    fun actionSort(requestId: Int, availableSortableOrders: SerializableHolder): NavDirections = object : NavDirections {
        override val actionId = R.id.showTemplatesSortFragment
        override val arguments = bundleOf("requestId" to requestId, "availableSortableOrders" to availableSortableOrders)
    }

    fun actionTemplateAction(requestId: Int): NavDirections = object : NavDirections {
        override val actionId = R.id.showTemplateActionsFragment
        override val arguments = bundleOf("requestId" to requestId)
    }

    fun actionEditTemplate(templateItem: TemplateWithPadType?): NavDirections = object : NavDirections {
        override val actionId = R.id.showCreateTemplateFragment
        override val arguments = bundleOf("templateItem" to templateItem)
    }

    /** The summary of the invoice the chosen template starts. */
    fun actionNewFromTemplate(): NavDirections = ActionOnlyNavDirections(R.id.goToSummaryFragment)
}

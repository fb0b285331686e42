/*
 * Shows the screen after an invoice is created, with one button that opens the invoice PDF and one
 * that returns to the invoice list. The PDF button navigates with the reference, customer code and
 * invoice number taken from the view model. The invoices button switches the main activity's
 * bottom navigation tab and then navigates back. When the view is created, an in-app prompt may
 * start. It needs at least three created invoices and a stored marker that differs from the
 * constant, and the marker is saved once the prompt flow completes.
 */
package nav.gov.hu.icon.ui.main.createInvoice.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.BaseFragment
import app.core.ActionDirections
import app.core.SuccessfulInvoiceViewModel
import app.core.SummaryArgs
import app.core.UserDataManager
import app.core.logDebugLine as logDebug
import app.core.canNavigateBack as navigateBack
import app.core.navigateWithDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.main.osz_invoices.details.PdfArguments
import app.core.df2
import app.core.ds2
import app.core.ef2
import app.core.ff2

class SuccessfulInvoiceCreationFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val viewModel: SuccessfulInvoiceViewModel by lazy {
        ViewModelProvider(this, factory)[SuccessfulInvoiceViewModel::class.java]
    }

    private val navArgs: SummaryArgs by navArgs()


    /**
     * Holds the fragment so it can read its private viewModel; the view passed in is not read in
     * onClick.
     */
    class PdfButtonListener(
        private val view: View,
        private val fragment: SuccessfulInvoiceCreationFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val invoiceNo = fragment.viewModel.summary.invoiceNumber
            val vevoKod = fragment.viewModel.summary.customerCode
            // Throws IllegalArgumentException if the view model has no reference, so no navigation
            // happens in that case.
            val reference = requireNotNull(fragment.viewModel.reference)
            fragment.navigateWithDirections(
                ActionDirections.ACTION_FACTORY.toAction(
                    PdfArguments(
                        reference,
                        vevoKod,
                        invoiceNo
                    )
                )
            )
        }
    }

    class InvoicesButtonListener(
        private val view: View,
        private val fragment: SuccessfulInvoiceCreationFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val activity = fragment.activity
            // Inside any other host activity the click does nothing. The tab is selected before
            // navigating back.
            if (activity is MainActivity) {
                activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId =
                    R.id.oszInvoicesFragment
                fragment.navigateBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.findViewById<View>(R.id.showPdfView)!!.apply {
            setOnClickListener(PdfButtonListener(this, this@SuccessfulInvoiceCreationFragment))
        }

        this.view?.findViewById<View>(R.id.toInvoicesFragment)!!.apply {
            setOnClickListener(
                InvoicesButtonListener(
                    this,
                    this@SuccessfulInvoiceCreationFragment
                )
            )
        }

        if (isReviewNotShown() && isReviewEligible()) {
            requestReview()
        }
    }

    private fun isReviewNotShown(): Boolean {
        // Stays true until onReviewFlowComplete stores this same constant, after which the prompt
        // is never started again.
        return 1427 != UserDataManager.lastVersionPromptedForReview
    }

    private fun isReviewEligible(): Boolean {
        // For example, 2 created invoices gives false and 3 gives true.
        return UserDataManager.numberOfCreatedInvoices >= 3
    }

    private fun requestReview() {
        // Returns silently when the fragment is no longer attached to a context.
        val context = this.context ?: return
        val manager = ff2.a(context)
        manager.a().a { task ->
            handleReviewTask(manager, task)
        }
    }

    private fun handleReviewTask(reviewManager: ef2, reviewTask: ds2<df2>) {
        // When g() is false, the result of d() is only logged and no marker is stored, so the
        // prompt can start again on a later visit.
        if (reviewTask.g()) {
            val context = this.activity ?: return
            val reviewInfo = reviewTask.e()

            val flow = reviewManager.b(context, reviewInfo)
            flow.a { task ->
                onReviewFlowComplete(task)
            }
        } else {
            logDebug("${reviewTask.d()}")
        }
    }

    private fun onReviewFlowComplete(reviewTask: ds2<*>) {
        // The marker is stored without looking at the completed task.
        UserDataManager.setLastVersionPromptedForReview(1427)
    }

    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the fragment manager adds the view to the
        // container.
        return inflater.inflate(R.layout.fragment_successful_invoice_creation, container, false)
    }
}

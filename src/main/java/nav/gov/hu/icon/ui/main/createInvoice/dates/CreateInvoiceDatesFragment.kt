/*
 * Drives the invoice dates step, which covers fulfillment, due, issue, accounting delivery and a
 * delivery period. Each date is picked through a date dialog that carries a tag. onDateSet routes
 * the picked date by that tag to an apply method, which writes the millis into editingModel and
 * shows the formatted date on its button. The state from PartnersViewModel decides whether the
 * issue and accounting delivery buttons are wired and how a persisted model is normalized. The
 * view must exist and editingModel must be assigned before any picker or clear callback runs.
 */
package nav.gov.hu.icon.ui.main.createInvoice.dates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import hu.gov.nav.szamlazo.R
import app.core.BaseFragment
import app.core.BudapestDates
import app.core.CreateInvoiceDatesBinding
import app.core.DateInterval
import app.core.DateUtils2
import app.core.FromProductState
import app.core.InvoiceDatesNavigator
import app.core.TemplateMode
import app.core.PartnersViewModel
import app.core.ViewIds
import app.core.hide
import app.core.InvoiceOperationKt.isFailure
import app.core.show
import app.core.showDatePicker
import java.util.Date
import javax.inject.Inject
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel
import nav.gov.hu.icon.ui.widget.DateIntervalField
import nav.gov.hu.icon.ui.widget.TwoLineButton

class CreateInvoiceDatesFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Resolved on first access with the injected factory, so factory must be set before then;
     * onCreate is the first use shown here.
     */
    val viewModel by lazy {
        ViewModelProvider(this, factory)
            .get(PartnersViewModel::class.java)
    }

    /**
     * Every apply method and clear handler writes into this model, so it must be assigned before
     * any picker result or clear event arrives, or Kotlin throws for an uninitialized lateinit.
     */
    lateinit var editingModel: DatesUIModel

    /**
     * Inflated lazily without a parent, so repeated onCreateView calls return the same root view.
     */
    val binding: CreateInvoiceDatesBinding by lazy {
        CreateInvoiceDatesBinding.inflate(LayoutInflater.from(context))
    }

    // In failure state an untouched model is replaced by an empty one; otherwise defaults are filled in.
    fun normalizeModel(model: DatesUIModel, inFailureState: Boolean): DatesUIModel {
        if (inFailureState) {
            // Only the due and fulfillment dates decide emptiness, so a model with just an issue
            // date set still becomes an empty DatesUIModel here.
            return if (model.dueDate == null && model.fulfillmentDate == null) {
                DatesUIModel()
            } else {
                model.copy()
            }
        }
        return model.copy().fillWithDefaults()
    }

    fun getCurrentModel(): DatesUIModel {
        val inFailureState = viewModel.getCurrentState().isFailure()
        val persistedModel = viewModel.getDatesUIModel()
        // A missing persisted model is treated like an untouched one: it is empty in failure state
        // and filled with defaults otherwise.
        return persistedModel
            ?.let { normalizeModel(it, inFailureState) }
            ?: if (inFailureState) DatesUIModel() else DatesUIModel().fillWithDefaults()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentState = viewModel.getCurrentState()
        // Partners are loaded up front only in template or from-product states.
        if (currentState is TemplateMode || currentState is FromProductState) {
            viewModel.loadPartners()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is restored before the state checks and setup calls below read it.
        viewModel.restoreState()

        setupFulfillmentDateButton()
        setupDueDateButton()
        setupDeliveryPeriodFields()
        // In failure state the issue date and accounting delivery buttons get no click listener or
        // clear handler, so their dialogs cannot open from this screen.
        if (!viewModel.getCurrentState().isFailure()) {
            setupIssueDateButton()
            setupAccountingDeliveryButton()
        }
        InvoiceDatesNavigator.setupSaveButton(this)
        InvoiceDatesNavigator.applyStateTexts(this, viewModel.getCurrentState())
        // Runs after applyStateTexts, so in editing mode lbl_save is the last text this method
        // puts on the save button.
        updateSaveButtonText()
        InvoiceDatesNavigator.bindDates(this)
    }

    fun updateSaveButtonText() {
        if (viewModel.isEditing()) {
            // view!! throws if this is called before the view exists or after it is gone; every
            // setup and apply method here shares this precondition.
            view!!.findViewById<MaterialButton>(ViewIds.saveAndGoToThePartners).text =
                getString(R.string.lbl_save)
        }
    }

    fun setupFulfillmentDateButton() {
        view!!.findViewById<TwoLineButton>(ViewIds.invoiceFulfillmentDate).setOnClickListener {
            // The tag is how onDateSet later tells which field the picked date belongs to.
            showDatePicker(
                tag = "FulfillmentDialog",
                minDate = BudapestDates.epochDate
            )
        }

    }

    fun setupDueDateButton() {
        view!!.findViewById<TwoLineButton>(ViewIds.invoiceDueDate).setOnClickListener {
            showDatePicker(
                tag = "DueDateDialog",
                minDate = BudapestDates.epochDate
            )
        }
    }

    fun setupDeliveryPeriodFields() {
        view!!.findViewById<DateIntervalField>(ViewIds.invoiceDeliveryDate).onStartClickListener = { _ ->
            showDatePicker(
                tag = "DeliveryPeriodStartDialog",
                title = getString(R.string.lbl_osz_invoice_date_filter_start),
                minDate = BudapestDates.epochDate
            )

        }

        view!!.findViewById<DateIntervalField>(ViewIds.invoiceDeliveryDate).onEndClickListener = { button ->
            showDatePicker(
                tag = "DeliveryPeriodEndDialog",
                title = getString(R.string.lbl_osz_invoice_date_filter_end),
                minDate = Date(button.startDate ?: BudapestDates.epochMillis)
            )

        }

        // Clearing the interval nulls it in the model and hides the delivery dates display.
        view!!.findViewById<DateIntervalField>(ViewIds.invoiceDeliveryDate).onValueCleared = {
            editingModel.deliveryDateInterval = null
            InvoiceDatesNavigator.hideDeliveryDates(this)
        }
    }

    fun setupAccountingDeliveryButton() {
        view!!.findViewById<TwoLineButton>(ViewIds.invoiceAccountingDelivery).setOnClickListener { accountingDeliveryButton ->
            showDatePicker(
                tag = "AccountingDeliveryDialog",
                minDate = BudapestDates.epochDate
            )
        }

        // Clearing the accounting delivery date shows the delivery period field again, which
        // applyAccountingDeliveryDate had hidden.
        view!!.findViewById<TwoLineButton>(ViewIds.invoiceAccountingDelivery).onValueCleared = {
            editingModel.accountingDeliveryDate = null
            view!!.findViewById<DateIntervalField>(ViewIds.invoiceDeliveryDate).show()
        }
    }

    fun setupIssueDateButton() {
        // The issue date is editable only for an original invoice in an offline correction.
        // Otherwise the button is disabled and gets no new title or listener.
        val issueDateEditable = viewModel.isOfflineCorrection() && viewModel.isOriginal()
        view!!.findViewById<TwoLineButton>(ViewIds.invoiceIssueDate).setEnabled(issueDateEditable)
        if (issueDateEditable) {
            view!!.findViewById<TwoLineButton>(ViewIds.invoiceIssueDate).setTitle(
                R.string.lbl_create_invoice_date_original_invoice_issue_date
            )
            view!!.findViewById<TwoLineButton>(ViewIds.invoiceIssueDate).setOnClickListener { issueDateButton ->
                showDatePicker(
                    tag = "IssueDateDialog",
                    minDate = BudapestDates.epochDate
                )
            }
        }
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is passed on as the picker reports it, zero-based.
        val pickedDateMillis = DateUtils2.toEpochMillis(year, monthOfYear, dayOfMonth, null)
        // A null dialog or an unknown tag matches no branch and the date is dropped, so these tags
        // must match the ones given to showDatePicker.
        when (view?.tag) {
            "FulfillmentDialog" -> applyFulfillmentDate(pickedDateMillis)
            "IssueDateDialog" -> applyIssueDate(pickedDateMillis)
            "DueDateDialog" -> applyDueDate(pickedDateMillis)
            "DeliveryPeriodStartDialog" -> applyDeliveryStartDate(pickedDateMillis)
            "DeliveryPeriodEndDialog" -> applyDeliveryEndDate(pickedDateMillis)
            "AccountingDeliveryDialog" -> applyAccountingDeliveryDate(pickedDateMillis)
        }
    }

    fun applyFulfillmentDate(pickedDateMillis: Long) {
        // Each apply method writes the model first, then shows the same millis, formatted, on its
        // button.
        editingModel.fulfillmentDate = pickedDateMillis
        view!!.findViewById<TwoLineButton>(ViewIds.invoiceFulfillmentDate).setValue(
            DateUtils2.formatMillis(pickedDateMillis)
        )
    }

    fun applyIssueDate(pickedDateMillis: Long) {
        editingModel.issueDate = pickedDateMillis
        view!!.findViewById<TwoLineButton>(ViewIds.invoiceIssueDate).setValue(
            DateUtils2.formatMillis(pickedDateMillis)
        )
    }

    fun applyDueDate(pickedDateMillis: Long) {
        editingModel.dueDate = pickedDateMillis
        view!!.findViewById<TwoLineButton>(ViewIds.invoiceDueDate).setValue(
            DateUtils2.formatMillis(pickedDateMillis)
        )
    }

    fun applyDeliveryStartDate(pickedDateMillis: Long) {
        // Picks from the start dialog go through setDateRange and picks from the end dialog
        // through setSingleDay. The DateInterval each returns replaces the model's interval.
        applyDeliveryInterval(view!!.findViewById<DateIntervalField>(ViewIds.invoiceDeliveryDate).setDateRange(pickedDateMillis))
    }

    fun applyDeliveryEndDate(pickedDateMillis: Long) {
        applyDeliveryInterval(view!!.findViewById<DateIntervalField>(ViewIds.invoiceDeliveryDate).setSingleDay(pickedDateMillis))
    }

    fun applyDeliveryInterval(deliveryDateInterval: DateInterval) {
        editingModel.deliveryDateInterval = deliveryDateInterval
        InvoiceDatesNavigator.showDeliveryInterval(this, deliveryDateInterval)
    }

    fun applyAccountingDeliveryDate(pickedDateMillis: Long) {
        // Hides the delivery period field but leaves editingModel.deliveryDateInterval as it was.
        view!!.findViewById<DateIntervalField>(ViewIds.invoiceDeliveryDate).hide()
        editingModel.accountingDeliveryDate = pickedDateMillis
        view!!.findViewById<TwoLineButton>(ViewIds.invoiceAccountingDelivery).setValue(
            DateUtils2.formatMillis(pickedDateMillis)
        )
    }

    companion object

}

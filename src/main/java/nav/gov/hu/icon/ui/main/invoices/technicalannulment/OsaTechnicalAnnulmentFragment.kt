/*
 * Lets the user pick a technical annulment reason code for one invoice and submit the request. The
 * reason code lives in a SimpleListDataHolder kept in DataHolderFactory.holders under the list's
 * id, so the list screen opened from the reason field writes its choice into the same holder's
 * liveData that this fragment observes. On submit, the nested listener checks that a code is
 * chosen and the validation group is valid, then calls the view model and observes the returned
 * Resource. On success a dialog is shown, and its OK button calls canNavigateBack.
 */
package nav.gov.hu.icon.ui.main.invoices.technicalannulment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osa.invoices.request.manage.AnnulmentCode
import nav.gov.hu.icon.network.model.osa.invoices.request.manage.ManageAnnulmentResponse
import nav.gov.hu.icon.ui.widget.NameValueField
import nav.gov.hu.icon.ui.widget.TextField
import nav.gov.hu.icon.ui.widget.TwoLineButton
import app.core.BaseFragment
import app.core.DataHolder
import app.core.DataHolderFactory
import app.core.DefaultDataHolder
import app.core.LookupDataHolder
import app.core.FilterListDataHolder
import app.core.AdditionalFieldsDataHolder
import app.core.CategoryDataHolder
import app.core.ListDialogDataHolder
import app.core.ValueHolder
import app.core.SelectionState
import app.core.MultiChoiceDataHolder
import app.core.PartnerFilterViewModel
import app.core.DateDataHolder
import app.core.AmountDataHolder
import app.core.StateDataHolder
import app.core.SimpleListDataHolder
import app.core.ViewIds
import app.core.IconLookup
import app.core.ItemKind
import app.core.Resource
import androidx.lifecycle.Observer
import app.core.OsaTechnicalAnnulmentViewModel
import app.core.OsaTechnicalAnnulmentFragmentArgs
import app.core.showAlertDialog
import app.core.navigateWithDirections
import app.core.canNavigateBack
import app.core.handleNetworkResource
import app.core.areGroupFieldsValid

class OsaTechnicalAnnulmentFragment : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate below uses it on
     * first access.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Lazy, so the view model is fetched only on first use and is scoped to this fragment through
     * ViewModelProvider(this, ...).
     */
    private val viewModel: OsaTechnicalAnnulmentViewModel by lazy {
        ViewModelProvider(this, factory).get(OsaTechnicalAnnulmentViewModel::class.java)
    }

    // Set once the shared holder has been cleared for this fragment instance
    private var selectionReset = false

    // Looks up the reason code list holder by id and creates it on first use
    private val dataHolder: SimpleListDataHolder by lazy {
        // The same id is passed to simpleListAction, which is how the list screen reaches this
        // holder.
        val key = R.id.osa_technical_annulment_reason_code_list_id
        // A holder is created only when none is stored under the key. An existing one, along with
        // its last selection, is reused by later fragment instances, which is why selectionReset
        // exists.
        if (DataHolderFactory.holders[key] == null) {
            val holderClass: Class<*> = SimpleListDataHolder::class.java
            // holderClass is always SimpleListDataHolder, so the SimpleListDataHolder branch is
            // the one taken. An unlisted class would reach the else branch and throw.
            val holder: SimpleListDataHolder = when (holderClass) {
                DefaultDataHolder::class.java -> DefaultDataHolder() as SimpleListDataHolder
                LookupDataHolder::class.java -> LookupDataHolder() as SimpleListDataHolder
                FilterListDataHolder::class.java -> FilterListDataHolder() as SimpleListDataHolder
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as SimpleListDataHolder
                CategoryDataHolder::class.java -> CategoryDataHolder() as SimpleListDataHolder
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as SimpleListDataHolder
                ValueHolder::class.java -> ValueHolder() as SimpleListDataHolder
                SelectionState::class.java -> SelectionState() as SimpleListDataHolder
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as SimpleListDataHolder
                PartnerFilterViewModel::class.java -> PartnerFilterViewModel() as SimpleListDataHolder
                DateDataHolder::class.java -> DateDataHolder() as SimpleListDataHolder
                AmountDataHolder::class.java -> AmountDataHolder() as SimpleListDataHolder
                StateDataHolder::class.java -> StateDataHolder() as SimpleListDataHolder
                SimpleListDataHolder::class.java -> SimpleListDataHolder()
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            DataHolderFactory.holders[key] = holder
        }
        // The non-null assertion holds because the entry was stored just above whenever it was
        // missing.
        val stored: DataHolder = DataHolderFactory.holders[key]!!
        stored as SimpleListDataHolder
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_osa_technical_annulment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupReasonCodeField()
        // The navArgs delegate reads the fragment's arguments bundle when navArguments is first
        // accessed.
        val navArguments by navArgs<OsaTechnicalAnnulmentFragmentArgs>()
        bindInvoiceArguments(navArguments.arguments)
    }

    private fun setupReasonCodeField() {
        // Requires the view to exist, which holds because this runs from onViewCreated.
        val reasonCodeField = view?.findViewById<View>(ViewIds.reasonCodeField) as TwoLineButton
        // kinds and title are what the list screen shows. They are set on every view creation,
        // since the holder is shared.
        dataHolder.kinds = AnnulmentCode.values()
        dataHolder.title = getString(R.string.lbl_osa_technical_annulment_code)
        reasonCodeField.setOnClickListener { onReasonCodeClicked(it) }
        // Resets any selection left in the shared holder before observing, once per fragment
        // instance. Later view recreations keep the selection made on the list screen.
        if (!selectionReset) {
            dataHolder.liveData.value = null
            selectionReset = true
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. It
        // receives the current value on start, so a null value after the reset clears the field.
        dataHolder.liveData.observe(viewLifecycleOwner) { bindReasonCodeValue(reasonCodeField, it) }
    }

    private fun bindInvoiceArguments(providedArguments: OsaInvoiceAnnulmentArguments) {
        val invoiceNumberField = view?.findViewById<View>(ViewIds.invoiceNumber) as NameValueField
        invoiceNumberField.text = providedArguments.invoiceNumber
        val button = view?.findViewById<View>(ViewIds.submitButton)
        // The listener keeps references to the fragment and the arguments so that it can read the
        // selection and views at click time.
        button!!.setOnClickListener(SubmitClickListener(button, this@OsaTechnicalAnnulmentFragment, providedArguments))
    }

    /**
     * The pair's first element is the chosen kind, cast to AnnulmentCode. The result is null when
     * no selection is stored.
     */
    private fun getSelectedCode(): AnnulmentCode? = dataHolder.liveData.value?.first as AnnulmentCode?

    private fun onReasonCodeClicked(view: View) {
        // Opens the list screen keyed by the same id, and the selection made there arrives through
        // dataHolder.liveData.
        navigateWithDirections(IconLookup.FACTORY.simpleListAction(R.id.osa_technical_annulment_reason_code_list_id))
    }

    private fun showSelectCodeWarning() {
        showAlertDialog(
            R.string.lbl_attention,
            R.string.osa_invoice_select_technical_annulment_code_message,
            positiveButton = R.string.lbl_osa_invoice_actions_technical_annulment_ok,
            theme = R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
        )
    }

    /**
     * A non-null pair shows its kind's string resource. A null pair, for example after the reset,
     * empties the field.
     */
    private fun bindReasonCodeValue(field: TwoLineButton, dataItem: Pair<ItemKind, Int>?) {
        dataItem?.let {
            field.setValue(it.first.stringRes)
        } ?: run {
            field.clearValue()
        }
    }

    /**
     * Has a side effect: when no code is selected it shows the warning dialog before returning
     * false.
     */
    private fun hasSelectedCode(): Boolean = when (getSelectedCode()) {
        null -> {
            showSelectCodeWarning(); false
        }
        else -> true
    }

    private class SubmitClickListener(
        private val button: View,
        private val fragment: OsaTechnicalAnnulmentFragment,
        private val arguments: OsaInvoiceAnnulmentArguments,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The code check runs first, so a missing code shows its own warning before field
            // validation is attempted.
            if (!fragment.hasSelectedCode()) return
            val validationGroup = fragment.view?.findViewById<View>(ViewIds.validationGroup)!!
            if (!(validationGroup as Group).areGroupFieldsValid()) return
            val source = arguments.source
            val invoiceNumber = arguments.invoiceNumber
            // The non-null assertion holds because hasSelectedCode has just returned true for the
            // same holder value.
            val code = fragment.getSelectedCode()!!
            val additionalInfo =
                (fragment.view?.findViewById<View>(ViewIds.reasonText) as TextField).textFieldText!!
            // Every accepted click calls manageAnnulment again and attaches a new ResourceObserver
            // to the returned LiveData, bound to the view's lifecycle.
            fragment.viewModel.manageAnnulment(source, invoiceNumber, code, additionalInfo).observe(
                fragment.viewLifecycleOwner,
                ResourceObserver(fragment)
            )
        }

        private class ResourceObserver(
            private val fragment: OsaTechnicalAnnulmentFragment,
        ) : Observer<Resource<ManageAnnulmentResponse>> {
            override fun onChanged(value: Resource<ManageAnnulmentResponse>) {
                handleResource(value)
            }

            fun handleResource(it: Resource<ManageAnnulmentResponse>) {
                // Only the success path is supplied here, as ResultHandler. Any other handling of
                // the resource is left to handleNetworkResource.
                fragment.handleNetworkResource(it, onSuccess = ResultHandler(fragment))
            }

            private class ResultHandler(
                private val fragment: OsaTechnicalAnnulmentFragment,
            ) : (ManageAnnulmentResponse?) -> Unit {
                override fun invoke(response: ManageAnnulmentResponse?) {
                    // Asserts that a successful result carries a response. A null response would
                    // throw here.
                    showAnnulmentResult(response!!)
                }

                fun showAnnulmentResult(response: ManageAnnulmentResponse) {
                    // requireActivity throws if the fragment is no longer attached when the result
                    // arrives.
                    AlertDialog.Builder(fragment.requireActivity())
                        .setTitle(R.string.lbl_osa_invoice_actions_technical_annulment_title)
                        .setMessage(R.string.lbl_osa_invoice_actions_technical_annulment_message)
                        .setPositiveButton(
                            R.string.lbl_osa_invoice_actions_technical_annulment_ok,
                            OkClickListener(fragment)
                        ).create().show()
                }

                private class OkClickListener(
                    private val fragment: OsaTechnicalAnnulmentFragment,
                ) : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Runs only when the user taps the dialog's positive button.
                        fragment.canNavigateBack()
                    }
                }

            }

        }

    }

}

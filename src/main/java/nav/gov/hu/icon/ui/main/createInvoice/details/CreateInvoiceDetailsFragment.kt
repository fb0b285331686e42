/*
 * Shows the invoice details step of invoice creation: onCreateView inflates a data-binding layout,
 * then onViewCreated hands the fragment to helper functions from InvoiceDetailsKt, which set up
 * its buttons, lists and fields. Binding is lateinit, so onCreateView must run before anything
 * reads it. Per-field data holders live in the shared DataHolderFactory.holders map keyed by
 * resource id, so they outlive the fragment and each is fetched once, lazily, per instance. Each
 * onStart restores details and reapplies the state layout, and onDestroyView clears two of the
 * holders. The fragment also handles ListItem3 clicks and acts as a coroutine scope.
 */
package nav.gov.hu.icon.ui.main.createInvoice.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import app.core.BaseFragment
import androidx.databinding.DataBindingUtil
import app.core.CreateInvoiceViewModel
import app.core.DataHolder
import app.core.DataHolderFactory
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import app.core.FilterListDataHolder
import app.core.FragmentCreateInvoiceDetailsBinding
import app.core.InputFilters
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.ClickListener
import com.mikepenz.fastadapter.select.getSelectExtension
import app.core.ListDialogDataHolder
import app.core.ListItem3
import app.core.SerializableValue
import app.core.SimpleListDataHolder
import app.core.ViewIds
import app.core.InvoiceDetailsKt.applyStateLayout
import app.core.InvoiceDetailsKt.initActionButtons
import app.core.InvoiceDetailsKt.initInvoiceCurrencies
import app.core.InvoiceDetailsKt.initInvoiceLanguage
import app.core.InvoiceDetailsKt.initInvoicePadList
import app.core.InvoiceDetailsKt.initInvoicePaymentMethods
import app.core.InvoiceDetailsKt.initInvoiceType
import app.core.InvoiceDetailsKt.downloadInvoicePads
import app.core.InvoiceDetailsKt.restoreDetails
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePad
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceForm as InvoiceType
import nav.gov.hu.icon.ui.widget.TwoLineButton
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView

class CreateInvoiceDetailsFragment : BaseFragment(), ClickListener<ListItem3>, CoroutineScope {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Built on first access, so factory must be injected by then; reading the lateinit factory
     * earlier throws UninitializedPropertyAccessException.
     */
    val viewModel: CreateInvoiceViewModel by lazy {
        ViewModelProvider(this, factory)[CreateInvoiceViewModel::class.java]
    }

    lateinit var binding: FragmentCreateInvoiceDetailsBinding

    /**
     * The context holds only a Job and no dispatcher, so coroutines launched here without one run
     * on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext = Job()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionButtons(this)
        initInvoiceType(this)

        setupAppearanceOptions()
        downloadInvoicePads(this)
        initInvoicePadList(this)
        initInvoicePaymentMethods(this, requireView().findViewById<TwoLineButton>(ViewIds.invoicePaymentMethodField))
        initInvoiceCurrencies(this, requireView().findViewById<TwoLineButton>(ViewIds.invoiceCurrenciesField))
        initInvoiceLanguage(this, requireView().findViewById<TwoLineButton>(ViewIds.invoiceLanguageField))

        applyStateLayout(this)
        // applyStateLayout has already run above before this first assignment, and the private
        // setter means only this class writes stateHolder.
        stateHolder = viewModel.getInvoiceCategory()

        // setFilters replaces any filters already on the field rather than adding to them.
        binding.decimalInputField.textInputEditText.setFilters(InputFilters.default())
        binding.decimalInputField.textInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE)

    }

    /**
     * The cast throws if the view has no selection or holds a value that is not an InvoiceType;
     * setupAppearanceOptions fills the view with InvoiceType values only.
     */
    fun getSelectedInvoiceType(): InvoiceType = requireView().findViewById<HorizontalOptionsView>(ViewIds.invoiceAppearanceOptionsView).getSelectedValue() as InvoiceType

    fun setupAppearanceOptions() {
        // values() passes every InvoiceType constant in declaration order.
        requireView().findViewById<HorizontalOptionsView>(ViewIds.invoiceAppearanceOptionsView).setValues(InvoiceType.values())
    }

    /**
     * Selects the clicked position; if fastAdapter is null nothing is selected, but true is still
     * returned, so the click counts as handled.
     */
    override fun invoke(view: View?, adapter: IAdapter<ListItem3>, item: ListItem3, position: Int): Boolean {
        adapter.fastAdapter?.getSelectExtension()?.select(position)
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_invoice_details, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        restoreDetails(this)
        // Runs again after restoreDetails, having already run in onViewCreated.
        applyStateLayout(this)
    }

    var stateHolder: SerializableValue? = null
        private set

    /**
     * Each lazy holder keeps the instance it first fetched, so a later replacement of the map
     * entry is not seen by this fragment.
     */
    val currencyHolder: FilterListDataHolder by lazy {
        findOrCreateHolder(R.id.create_invoice_details_fragment_id) { FilterListDataHolder() }
    }

    val invoicePadHolder: ListDialogDataHolder by lazy {
        findOrCreateHolder(R.id.create_invoice_details_invoice_pad_id) { ListDialogDataHolder() }
    }

    val invoiceCategoryHolder: ListDialogDataHolder by lazy {
        findOrCreateHolder(R.id.create_invoice_details_invoice_category_id) { ListDialogDataHolder() }
    }

    val paymentMethodHolder: SimpleListDataHolder by lazy {
        findOrCreateHolder(R.id.create_invoice_details_payment_method_id) { SimpleListDataHolder() }
    }

    val languageHolder: SimpleListDataHolder by lazy {
        findOrCreateHolder(R.id.create_invoice_details_invoice_language_id) { SimpleListDataHolder() }
    }

    // Reuses the holder stored under the given id, registering a new one first if none exists yet.
    private inline fun <reified T : DataHolder> findOrCreateHolder(id: Int, create: () -> T): T {
        // The holder is created only when the id has no entry, so all fragments sharing an id
        // share one holder.
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = create()
        }
        // T is reified, so this cast is checked and throws ClassCastException if the holder
        // already stored under the id has another type.
        return DataHolderFactory.holders[id]!! as T
    }

    var selectedEntry: Pair<String, String>? = null

    var invoicePads: ArrayList<InvoicePad> = arrayListOf()

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    val selectedOptions: LinkedHashMap<String, String> = linkedMapOf()

    enum class ClearMode {
        NONE,
        CLEAR,
        SET,
    }

    /**
     * The holders live in DataHolderFactory, outside this fragment, so the category selection and
     * the currency list are reset here. Otherwise the next view would start with them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // These reads go through the lazy properties, so a holder never used in this view is
        // created here just to be cleared.
        invoiceCategoryHolder.clear()
        currencyHolder.clear()
    }

}

/*
 * Shows the user's invoice templates in a RecyclerView with search, sorting, swipe-to-refresh and
 * a per-item action sheet. The view model's templateList LiveData drives the screen: LOADING
 * clears the adapter, SUCCESS fills it or shows one of two empty views, and ERROR or NETWORK stops
 * the refresh spinner and reports the failure. Sort choices and item actions come back from other
 * screens through holders kept in DataHolderFactory under resource ids. An item click stores the
 * chosen template in the view model before the action sheet opens, and the handled action is then
 * reset to null. The binding is created in onCreateView, used from onViewCreated on, and cleared
 * in onDestroyView.
 */
package nav.gov.hu.icon.ui.main.templates

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.templates.list.GetTemplateListResponse
import nav.gov.hu.icon.network.model.templates.list.GetTemplateResponse
import nav.gov.hu.icon.network.model.templates.list.TemplateQueryOrderOrder
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType
import nav.gov.hu.icon.ui.utils.SerializableHolder
import app.core.BaseFragment
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.core.CreateInvoiceState
import app.core.DataHolderFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import app.core.GridSpacingDecoration
import app.core.InvoiceAction
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.FastAdapter
import app.core.SortDataHolder as LookupDataHolder
import app.core.Resource
import app.core.ResourceStatus
import app.core.DisposableBagProvider as ScopeProvider
import app.core.ContentDescriptionFormatter as ScreenAnnouncer
import app.core.SearchBindingBase
import app.core.SelectionState
import app.core.ActionSheetItemType
import app.core.BaseMarker as SortField
import app.core.TemplateItem
import app.core.TemplateListFragmentDirections
import app.core.TemplateListRefresher
import app.core.TemplateListViewModel
import app.core.ViewIds
import app.core.createFastItemAdapter
import app.core.handleNetworkResource
import app.core.hide
import app.core.hideProgress
import app.core.navigateWithDirections
import app.core.show
import app.core.showMessage
import app.core.showNetworkError
import app.core.showProgress
import app.core.showResourceError

/**
 * Serves as its own ScopeProvider by returning the Job held in scopeContext.
 */
class TemplateListFragment : BaseFragment(), ScopeProvider {

    private var binding: SearchBindingBase? = null
    /**
     * Created once per fragment instance, so each provideDisposableBag call returns this same
     * context.
     */
    private val scopeContext: CoroutineContext = Job()

    override fun provideDisposableBag(): CoroutineContext {
        return this.scopeContext
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy, so factory must be injected before the first access, which happens when bindObservers
     * runs in onViewCreated.
     */
    private val viewModel: TemplateListViewModel by lazy {
        ViewModelProvider(this, factory)[TemplateListViewModel::class.java]
    }

    // Holders are shared by id and created on first use
    private val sortHolder: LookupDataHolder by lazy {
        // The holder sits in a shared map keyed by the resource id, so the sort screen opened with
        // that id reaches this instance; the cast assumes nothing else stored a different type
        // under that key.
        val holders = DataHolderFactory.holders
        if (holders[R.id.templates_sort_selector_id] == null) {
            holders[R.id.templates_sort_selector_id] = LookupDataHolder()
        }
        holders[R.id.templates_sort_selector_id]!! as LookupDataHolder
    }

    /**
     * Assigned in onViewCreated before bindObservers, whose list observer clears the adapter and
     * adds items to it.
     */
    lateinit var adapter: FastItemAdapter<TemplateItem>

    /**
     * Same lookup-or-create pattern, keyed by the id passed to the action sheet navigation.
     */
    private val actionHolder: SelectionState by lazy {
        val holders = DataHolderFactory.holders
        if (holders[R.id.templates_fragment_action_id] == null) {
            holders[R.id.templates_fragment_action_id] = SelectionState()
        }
        holders[R.id.templates_fragment_action_id]!! as SelectionState
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Invoice state is reset to non-template mode each time the view is created; the FAB and
        // loadTemplate switch it later.
        CreateInvoiceState.startInvoice(isTemplateMode = false)
        this.setupScrollListener()
        binding!!.recyclerView.addItemDecoration(GridSpacingDecoration())
        // Created before bindObservers because the template list observer works on the adapter at
        // once.
        adapter = createFastItemAdapter(binding!!.recyclerView)
        bindObservers()
        setupSearch()

        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshTemplates() }
        // Sends the sort screen the holder id plus the five fields it may offer, wrapped in
        // SerializableHolder.
        binding!!.sortButton.setOnClickListener {
            navigateWithDirections(
                TemplateListFragmentDirections.actionSort(
                    R.id.templates_sort_selector_id, SerializableHolder(
                        arrayOf<SortField>(
                            TemplateQueryOrderOrder.NAME,
                            TemplateQueryOrderOrder.CATEGORY,
                            TemplateQueryOrderOrder.CUSTOMER_NAME,
                            TemplateQueryOrderOrder.NET_TOTAL,
                            TemplateQueryOrderOrder.GROSS_TOTAL,
                        )
                    )
                )
            )
        }

        // Reacts only to taps on the view that onBind returns, the item's action button, not to
        // the whole row.
        adapter.addEventHook(object : ClickEventHook<TemplateItem>() {
            override fun onClick(v: View, i: Int, fastAdapter: FastAdapter<TemplateItem>, item: TemplateItem) {
                viewModel.selectTemplate(item.data)
                navigateWithDirections(
                    TemplateListFragmentDirections.actionTemplateAction(
                        R.id.templates_fragment_action_id
                    )
                )
            }

            // Returning null for other view holder types means no click handler is attached to
            // them.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return when (viewHolder) {
                    is TemplateItem.ViewHolder -> viewHolder.itemView.findViewById<MaterialButton?>(ViewIds.actionButton)
                    else -> null
                }
            }
        })

        binding!!.fab.setOnClickListener {
            // Template mode is set before navigating, and the null argument asks the editor for a
            // new template.
            CreateInvoiceState.startInvoice(isTemplateMode = true)
            navigateWithDirections(TemplateListFragmentDirections.actionEditTemplate(null))
        }

        // Hand the current sort parameters to the sort selector
        sortHolder.liveData.postValue(viewModel.filterParams)
        // Refreshes only when TemplateListRefresher.consume() returns true; otherwise the list
        // stays as the view model already holds it.
        if (TemplateListRefresher.consume()) refreshTemplates()
    }

    private fun bindObservers() {
        observeTemplateList()
        observeSortParams()
        observeSortCount()
        observeActionSelection()
    }

    private fun observeActionSelection() {
        // The selection is set before the observer is attached, so the action sheet reads TEMPLATE
        // from the shared holder.
        actionHolder.setSelection(ActionSheetItemType.TEMPLATE)
        actionHolder.events.observe(viewLifecycleOwner) { e ->
            when (e) {
                InvoiceAction.CREATE_INVOICE_WITH_TEMPLATE -> {
                    loadTemplate(viewModel.selectedTemplate?.invoiceTemplate?.id, true)
                }

                InvoiceAction.DELETE -> {
                    showDeleteConfirm(viewModel.selectedTemplate)
                }

                InvoiceAction.MODIFY -> {
                    loadTemplate(viewModel.selectedTemplate?.invoiceTemplate?.id, false)
                }

                else -> {}
            }
            // LiveData hands its last value to every new observer, so the handled event is cleared
            // to keep it from running again after the view is rebuilt; a null value takes the else
            // branch and skips this reset.
            if (e != null) {
                actionHolder.events.postValue(null)
            }
        }
    }

    private fun refreshTemplates() {
        viewModel.refresh()
    }

    private fun observeSortCount() {
        // Each new sort count from the view model goes straight to the sort button's counter.
        viewModel.sortCount.observe(viewLifecycleOwner) { integer ->
            binding!!.sortButton.setCount(integer)
        }
    }

    private fun observeSortParams() {
        // This LiveData also gets the filterParams posted in onViewCreated, so applySort runs with
        // the current parameters on each view creation as well as after a choice on the sort
        // screen.
        sortHolder.liveData.observe(viewLifecycleOwner) { params ->
            viewModel.applySort(params)
        }
    }

    private fun observeTemplateList() {
        // A null resource or an unlisted state takes the else branch and leaves the screen
        // unchanged.
        viewModel.templateList.observe(viewLifecycleOwner) { data: Resource<GetTemplateListResponse>? ->
            when (data?.state) {
                ResourceStatus.LOADING -> {
                    showProgress()
                    adapter.clear()
                }

                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    binding!!.swipeRefreshLayout.isRefreshing = false
                    // A SUCCESS response without data or templates becomes an empty list, which
                    // leads to one of the empty views.
                    val items = data?.data?.invoiceTemplates ?: emptyList()
                    updateList(items)
                    ScreenAnnouncer.announceFragmentLoaded(this)
                }

                ResourceStatus.ERROR -> {
                    binding!!.swipeRefreshLayout.isRefreshing = false
                    showResourceError(data)
                }

                ResourceStatus.NETWORK -> {
                    binding!!.swipeRefreshLayout.isRefreshing = false
                    showNetworkError()
                }

                else -> {}
            }
        }
    }

    /**
     * A null id does nothing. Each call observes a new LiveData from loadTemplate; on success the
     * full template replaces the selection, then opens either a new invoice built from it or the
     * template editor.
     */
    private fun loadTemplate(id: String?, toNewInvoice: Boolean) {
        if (id == null) return
        viewModel.loadTemplate(id).observe(viewLifecycleOwner) { data: Resource<GetTemplateResponse> ->
            handleNetworkResource(data) {
                if (it != null) {
                    viewModel.selectTemplate(it.invoiceTemplate)
                    if (toNewInvoice) {
                        CreateInvoiceState.onToggle(true)
                        CreateInvoiceState.startFromTemplate(it.invoiceTemplate)

                        navigateWithDirections(TemplateListFragmentDirections.actionNewFromTemplate())
                    } else {
                        CreateInvoiceState.startTemplateMode(
                            it.invoiceTemplate
                        )
                        navigateWithDirections(
                            TemplateListFragmentDirections.actionEditTemplate(
                                it.invoiceTemplate
                            )
                        )
                    }
                }
            }
        }
    }

    private fun toItems(data: List<TemplateWithPadType>?): List<TemplateItem> {
        // Every template becomes an item with the flag set to true.
        return data!!.map { template ->
            TemplateItem(template, true)
        }
    }

    private fun showTemplates(data: List<TemplateWithPadType>) {
        binding!!.recyclerView.show()
        binding!!.emptyViewFiltered.hide()
        binding!!.emptyView.hide()
        // Items are added, not replaced; this relies on the LOADING branch having cleared the
        // adapter.
        adapter.add(toItems(data))
    }

    private fun showEmptyState() {
        binding!!.recyclerView.hide()
        binding!!.emptyViewFiltered.hide()
        binding!!.emptyView.show()
    }

    private fun showFilteredEmpty() {
        binding!!.recyclerView.hide()
        binding!!.emptyView.hide()
        binding!!.emptyViewFiltered.show()
    }

    private fun updateList(data: List<TemplateWithPadType>) {
        if (data.isEmpty()) {
            // The search text is trimmed first, so "  " with no results shows the plain empty
            // view, while "abc" with no results shows the filtered one.
            if (binding!!.searchTextField.textInputEditText.text.toString().trim().isNotEmpty()) {
                showFilteredEmpty()
            } else {
                showEmptyState()
            }
        } else {
            showTemplates(data)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the fragment from holding the destroyed views; any binding!! access after this
        // throws.
        binding = null
    }

    private fun setupScrollListener() {
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down (dy > 0) extends the FAB; scrolling up, or dy of 0, shrinks it.
                if (dy > 0) binding!!.fab.extend() else binding!!.fab.shrink()
            }
        })
    }

    private fun setupSearch() {
        // Tied to the view lifecycle, not the fragment's; every text change is passed to
        // viewModel.search.
        binding!!.searchTextField.registerLifecycle(viewLifecycleOwner.lifecycle)
        binding!!.searchTextField.setTextChangedListener { search ->
            viewModel.search(search)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment framework adds the
        // returned root itself.
        binding = SearchBindingBase.inflate(inflater, container, false)
        return binding!!.root
    }

    private fun showDeleteConfirm(template: TemplateWithPadType?) {
        // With no selected template no dialog is shown.
        if (template == null) return
        val templateName = template.invoiceTemplate.templateName

        val builder: AlertDialog.Builder = AlertDialog.Builder(
            requireActivity()
        )
        builder.setTitle(getString(R.string.lbl_attention))
        builder.setMessage(
            getString(
                R.string.templates_confirm_template_deletion, templateName
            )
        )

        // Add the buttons
        builder.setPositiveButton(
            getString(R.string.templates_action_delete_template)
        ) { dialog: DialogInterface, which: Int ->
            deleteTemplate(template)
        }
        // The cancel handler is empty, so cancelling only closes the dialog.
        builder.setNegativeButton(getString(R.string.lbl_cancel)) { dialog: DialogInterface, id: Int ->
        }

        // Create the AlertDialog
        val dialog = builder.create()
        dialog.show()
    }

    private fun deleteTemplate(template: TemplateWithPadType) {
        // Requires a non-null id and throws otherwise. When the delete succeeds, a confirmation is
        // shown and the list is reloaded, which goes back through the LOADING and SUCCESS handling
        // above.
        val id = template.invoiceTemplate.id!!
        viewModel.deleteTemplate(id).observe(viewLifecycleOwner) { r ->
            handleNetworkResource(r) {
                val msg = getString(R.string.msg_successful_template_deleted)
                msg.showMessage()
                viewModel.refresh()
            }
        }
    }
}

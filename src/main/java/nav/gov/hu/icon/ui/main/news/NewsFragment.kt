/*
 * Shows the news feed as a paged list and switches between the list and an empty view depending on
 * whether the adapter holds any items. In onViewCreated the RecyclerView is wired up first, then
 * the three view-model streams are observed, and only then is load called. Pages from newsEvents
 * go to the adapter, and the adapter's insert and remove callbacks drive the visibility switch.
 * Any emission on states triggers a refresh. A tap on an item comes back through the adapter
 * listener and opens the details screen with the item's id.
 */
package nav.gov.hu.icon.ui.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseFragment
import app.core.FragmentNewsBinding
import app.core.NewsAdapter
import app.core.NewsViewModel
import app.core.Resource
import app.core.handleNetworkResource
import app.core.navigateWithBundle
import app.core.showOnly
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.news.News
import nav.gov.hu.icon.network.model.news.NewsResponse
import javax.inject.Inject

/**
 * Implements NewsAdapter.Listener so the adapter can report taps through onNewsClick.
 */
class NewsFragment : BaseFragment(), NewsAdapter.Listener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentNewsBinding? = null

    /**
     * The adapter is created once per fragment and outlives each view, which is why its data
     * observer is registered per view and removed in onDestroyView.
     */
    private val adapter: NewsAdapter = NewsAdapter(this)

    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Lazy, so the injected factory is set before first use; the first access is in onViewCreated.
     */
    private val viewModel: NewsViewModel by lazy {
        ViewModelProvider(this, factory).get(
            NewsViewModel::class.java
        )
    }

    /**-------------------------------------------------
     *
     * Create params
     *
     *------------------------------------------------- */

    private fun buildParams(): MutableMap<String, String> {
        // Always returns an empty map, so load is called with no parameters.
        return mutableMapOf()
    }

    /**-------------------------------------------------
     *
     * Views
     *
     *------------------------------------------------- */

    private fun getContentViews(): List<View> {
        return listOf(
            binding.emptyView,
            binding.newsRecyclerView
        )
    }

    private fun updateListVisibility() {
        // With zero items only emptyView is visible; with one or more items only the RecyclerView
        // is visible.
        if (adapter.getItemCount() == 0) {
            getContentViews().showOnly(binding.emptyView)
        } else {
            getContentViews().showOnly(binding.newsRecyclerView)
        }
    }

    /**-------------------------------------------------
     *
     * Navigation
     *
     *------------------------------------------------- */

    private fun navigateToDetails(newsId: String) {
        // The key "newsId" must stay in step with the newsId argument that the details screen
        // reads through NewsDetailsArgs.
        val bundle =
            bundleOf("newsId" to newsId)

        navigateWithBundle(
            R.id.showNewsDetailsFragment,
            bundle
        )
    }

    /**-------------------------------------------------
     *
     * Observers
     *
     *------------------------------------------------- */

    private fun observeViewModel() {
        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not add duplicates.
        viewModel.newsEvents.observe(getViewLifecycleOwner()) { response ->
            onNewsChanged(
                response
            )
        }
        viewModel.states.observe(getViewLifecycleOwner()) { state ->
            onStateChanged(
                state
            )
        }
        viewModel.resources.observe(getViewLifecycleOwner()) { resource ->
            onResourceChanged(
                resource
            )
        }
    }

    private fun onNewsChanged(response: PagedList<News>?) {
        adapter.submit(response)
    }

    private fun onStateChanged(state: Map<String, String>) {
        // The state value itself is not used; every emission just refreshes the data.
        viewModel.refresh()
    }

    private fun onResourceChanged(resource: Resource<NewsResponse>) {
        // The success block is empty; the list content arrives through newsEvents, not through
        // this resource.
        handleNetworkResource(resource) {}
    }

    /**-------------------------------------------------
     *
     * RecyclerView
     *
     *------------------------------------------------- */

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.newsRecyclerView.setLayoutManager(layoutManager)
        binding.newsRecyclerView.setAdapter(adapter)
        // Visibility is rechecked only on inserts and removals; other adapter change events do not
        // call updateListVisibility.
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateListVisibility()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                updateListVisibility()
            }
        }.also { adapter.registerAdapterDataObserver(it) }
    }

    override fun onNewsClick(newsId: String) {
        navigateToDetails(newsId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        observeViewModel()

        // Runs on every view creation, including when the user returns from the details screen.
        viewModel.load(buildParams())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is unregistered before its reference is cleared, so the long-lived adapter
        // does not keep calling into a destroyed view.
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        _binding = null
    }
}

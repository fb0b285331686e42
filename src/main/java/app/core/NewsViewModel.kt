/*
 * Pages news items into newsEvents: the paging builder asks the factory for a NewsDataSource,
 * which requests pages of PAGE_SIZE from ExchangeServices and publishes each response state on
 * resources. refresh invalidates the latest source, so the builder creates a new one and reloads
 * from page 1. load only records its parameters on states and starts no request itself.
 */
package app.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import javax.inject.Inject
import nav.gov.hu.icon.network.model.news.News
import nav.gov.hu.icon.network.model.news.NewsResponse

/** The news list, loaded a page at a time; load and refresh start it again from the first page. */
class NewsViewModel @Inject constructor(private val services: ExchangeServices) : ViewModel() {

    /** The parameters of the latest load. */
    val states = MutableLiveData<Map<String, String>>()

    /** Each page request's state, for the screen's progress and error handling. */
    val resources = MutableLiveData<Resource<NewsResponse>>()

    /**
     * The source the factory created last, kept so refresh can invalidate it; it is null until the
     * paged list first loads.
     */
    private var dataSource: NewsDataSource? = null

    val newsEvents: LiveData<PagedList<News>> = LivePagedListBuilder(
        object : DataSource.Factory<Int, News>() {
            override fun create(): DataSource<Int, News> = NewsDataSource().also { dataSource = it }
        },
        PAGE_SIZE,
    ).build()

    fun load(params: Map<String, String>) {
        states.value = params
    }

    fun refresh() {
        // Invalidating makes the builder call create again, so loading restarts at page 1; before
        // the first source exists this does nothing.
        dataSource?.invalidate()
    }

    private inner class NewsDataSource : PageKeyedDataSource<Int, News>() {
        /**
         * The first page is always 1, and there is no key before it.
         */
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, News>) =
            fetch(1) { items, next -> callback.onResult(items, null, next) }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, News>) =
            fetch(params.key) { items, next -> callback.onResult(items, next) }

        /**
         * Pages are only appended after the first, so nothing is ever loaded before it.
         */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, News>) {}

        /** Requests a page on the main thread, where the service's LiveData is observed. */
        private fun fetch(page: Int, onItems: (List<News>, Int?) -> Unit) {
            // Paging runs these loads off the main thread, while observeForever has to be called
            // on it, hence the post to the main looper.
            Handler(Looper.getMainLooper()).post {
                val source = services.getNews(page, PAGE_SIZE)
                source.observeForever(object : Observer<Resource<NewsResponse>> {
                    override fun onChanged(value: Resource<NewsResponse>) {
                        resources.value = value
                        // Loading states reach resources but not the list; the observer waits for
                        // the final state.
                        if (value.state == ResourceStatus.LOADING) return
                        // Removing the observer at the first final state gives each request
                        // exactly one answer.
                        source.removeObserver(this)
                        val pageTotal = value.data?.counters?.pageTotal ?: 0
                        // For the next key, page 2 with pageTotal 3 gives 3 and page 3 gives null,
                        // which ends the list; a response without data gives an empty page and,
                        // with pageTotal 0, ends the list too.
                        onItems(value.data?.items.orEmpty(), if (page < pageTotal) page + 1 else null)
                    }
                })
            }
        }
    }

    companion object {
        /**
         * Used both as the paged list's page size and as the size each request asks for.
         */
        const val PAGE_SIZE = 20
    }
}

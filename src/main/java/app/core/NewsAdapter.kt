/*
 * Shows paged news items in a RecyclerView, one title-and-date row each. submit passes a PagedList
 * to PagedListAdapter, which loads pages and compares items with DIFF: items with the same id are
 * the same item, and a row is redrawn when the News objects are not equal. Tapping a row passes
 * the item's id to the Listener given at construction.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.news.News

/** The news list: each item's title and date; a tap hands its id to the listener. */
class NewsAdapter(private val listener: Listener) : PagedListAdapter<News, NewsAdapter.NewsHolder>(DIFF) {

    interface Listener {
        fun onNewsClick(newsId: String)
    }

    class NewsHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.titleField)
        val date: TextView = view.findViewById(R.id.valueField)
    }

    /**
     * Passing null clears the list.
     */
    fun submit(list: PagedList<News>?) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder =
        NewsHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_name_value, parent, false))

    override fun onBindViewHolder(holder: NewsHolder, position: Int) {
        // getItem returns null for a page that is not loaded yet, and then nothing is bound to the
        // row.
        val news = getItem(position) ?: return
        holder.title.text = news.title
        // The date is shown in the "yyyy. MM. dd." pattern; with no visibleFrom the date text is
        // set to null.
        holder.date.text = news.visibleFrom?.let { DateUtils2.formatMillis(it.time, "yyyy. MM. dd.") }
        // The click listener is set again on every bind so it captures the current item; an item
        // with no id ignores taps.
        holder.itemView.setOnClickListener { news.id?.let { listener.onNewsClick(it) } }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<News>() {
            // Items count as the same item when their ids match, so an item whose content changed
            // keeps its row.
            override fun areItemsTheSame(oldItem: News, newItem: News) = oldItem.id == newItem.id

            // A row is redrawn when News.equals reports a difference between the old and new item.
            override fun areContentsTheSame(oldItem: News, newItem: News) = oldItem == newItem
        }
    }
}

/*
 * One page of news: paging counters plus items, both nullable.
 */
package nav.gov.hu.icon.network.model.news

data class NewsResponse(val counters: Counters? = null, val items: List<News>? = null)

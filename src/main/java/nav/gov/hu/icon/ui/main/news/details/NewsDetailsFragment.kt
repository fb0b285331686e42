/*
 * Loads a single news item by the id from the navigation arguments and renders it as a
 * self-contained HTML page in a WebView. The result LiveData is observed first, and a load is
 * started only if it holds no value yet. A view-model that already has a result therefore just
 * replays it to the new observer. Title, formatted date and body are placed into an HTML template
 * whose background and text colours come from the app's theme colours.
 */
package nav.gov.hu.icon.ui.main.news.details

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.BaseFragment
import app.core.ContentDescriptionFormatter
import app.core.DateUtils2
import app.core.LiveDataUtils
import app.core.NewsByIdViewModel
import app.core.NewsDetailsArgs
import app.core.Resource
import app.core.ViewIds
import app.core.handleNetworkResource
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.news.News
import nav.gov.hu.icon.network.model.news.NewsByIdResponse
import java.nio.charset.Charset
import javax.inject.Inject

class NewsDetailsFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: NewsByIdViewModel by lazy {
        ViewModelProvider(this, factory).get(
            NewsByIdViewModel::class.java
        )
    }

    /**-------------------------------------------------
     *
     * Observers
     *
     *------------------------------------------------- */

    private fun onDetailsResource(resource: Resource<NewsByIdResponse>) {
        // A null response leaves the WebView unchanged.
        handleNetworkResource(resource) { response: NewsByIdResponse? ->
            if (response != null) {
                showNewsHtml(response.result)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navArgs delegate reads the id from this fragment's arguments bundle.
        val args by navArgs<NewsDetailsArgs>()
        val newsId = args.newsId

        viewModel.result.observe(viewLifecycleOwner) { onDetailsResource(it) }
        // Observing happens before this check, so a value that is already cached reaches
        // onDetailsResource without a second request.
        if (LiveDataUtils.isEmpty(viewModel.result)) {
            viewModel.loadNewsById(newsId)
        }
    }

    private fun toHexColor(color: Int): String {
        // Masks off the alpha byte and pads to six hex digits: 0xFF0000FF becomes "#0000FF".
        return String.format("#%06X", (0xFFFFFF and color))
    }

    private fun showNewsHtml(news: News) {
        // A null title or body is replaced by an empty string, so the literal text "null" never
        // appears on the page.
        val title = if (news.title != null) news.title else ""
        // A missing visibleFrom gives an empty date. Otherwise the pattern produces year, month
        // and day separated by dots, followed by hour:minute.
        val date = news.visibleFrom?.let {
            DateUtils2.formatMillis(
                it.time,
                "yyyy. MM. dd., HH:mm"
            )
        } ?: ""
        // This text goes into the aria-label, so screen readers announce a spoken form of the
        // date.
        val dateContentDescription = ContentDescriptionFormatter.formatDateTime(date) ?: ""
        val content = if (news.body != null) news.body else ""
        val backgroundColor =
            toHexColor(requireContext().getColor(R.color.colorBackground))
        val textColor =
            toHexColor(requireContext().getColor(R.color.colorOnBackground))
        // Title and body are inserted into the markup as they are, so any markup inside the body
        // is rendered by the WebView.
        val html = """
            <!DOCTYPE html>
            <html>
                <head>
                    <meta name='viewport' content='width=device-width, shrink-to-fit=no'>
                </head>
                <body style="word-break: break-word; margin: 16px; background-color:$backgroundColor">
                    <h1 style="color:$textColor; font-weight: 700; font-size: 34px; margin: 0px 0px 8px 0px">$title</h1>
                    <h3 style="color:$textColor; font-weight: 400; font-size: 14px; margin: 0px 0px 16px 0px" aria-label="$dateContentDescription">$date</h3>
                    <h3 style="color:$textColor; font-weight: 400; font-size: 16px; margin: 0px">$content</h3>
                </body>
            </html>
        """.trimIndent()
        // The page is Base64-encoded so that characters such as # in the colour values are not
        // read by loadData as URL syntax.
        val bytes = html.toByteArray(Charset.forName("UTF-8"))
        val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        val content2 = view?.findViewById<WebView>(ViewIds.content)
        content2!!.loadData(base64, "text/html; charset=utf-8", "base64")
    }
}

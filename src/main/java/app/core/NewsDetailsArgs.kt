package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The news details screen's argument: the id of the news to show. */
data class NewsDetailsArgs(val newsId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailsArgs = NewsDetailsArgs(requireNotNull(bundle.getString("newsId")))
    }
}

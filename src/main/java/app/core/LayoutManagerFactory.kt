package app.core

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The layout the app's lists use: one vertical column. */
object LayoutManagerFactory {
    fun create(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context)
}

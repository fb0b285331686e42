package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hu.gov.nav.szamlazo.R

/** The views of a group's heading row in the grouped list. */
class HeaderItemBinding(val root: View) {
    val title: TextView = root.findViewById(R.id.title)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HeaderItemBinding(inflater.inflate(R.layout.list_group_header_item, parent, attachToParent))
    }
}

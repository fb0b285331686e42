package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView

/** The views of a choice's row in the grouped list. */
class EnumItemBinding(val root: CheckedTextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = EnumItemBinding(
            inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, attachToParent) as CheckedTextView
        )
    }
}

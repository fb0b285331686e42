package app.core

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

/** Marks the row at the position as the chosen one. */
fun <T : IItem<*>> FastItemAdapter<T>.selectPosition(position: Int) {
    getSelectExtension().select(position)
}

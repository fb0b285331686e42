package app.core

import android.view.View
import com.mikepenz.fastadapter.IAdapter

/** A click on a row of the shared simple list (FastAdapter's click listener for its items). */
typealias ItemClickListener = (View?, IAdapter<ListItem3>, ListItem3, Int) -> Boolean

package app.core

import androidx.recyclerview.widget.RecyclerView

/** The decoration that HorizontalOptionsView adds to its row of options; it keeps the default item offsets. */
class SpacingItemDecoration : RecyclerView.ItemDecoration()

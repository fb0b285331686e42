package app.core

import java.io.Serializable

/** A choice that lists and pickers show by its label; the enums of the models implement it. */
interface ItemKind : Serializable {
    val stringRes: Int
}

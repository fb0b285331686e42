package app.core

/** A group that grouped lists and pickers show their items under; a null label shows no header. */
interface EnumGroup {
    val groupLabelRes: Int?
        get() = null
}

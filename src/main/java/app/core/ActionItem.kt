package app.core

import nav.gov.hu.icon.network.model.login.Right

/**
 * An entry of an action list: its label, its icon, the rights it needs, and a content description
 * that only some actions have.
 */
interface ActionItem {
    var stringRes: Int
    var drawableRes: Int
    var rights: List<Right>
    val contentDescriptionRes: Int?
        get() = null
}

@file:JvmName("ViewExtensionsKt")

package app.core

import android.graphics.Rect
import android.os.Parcelable
import android.text.InputType
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.google.android.material.snackbar.Snackbar

import hu.gov.nav.szamlazo.R

import nav.gov.hu.icon.ui.widget.TextField

/**
 * A nézet lefelé görgethető-e?
 */
fun View.isVerticallyScrollable(): Boolean = canScrollVertically(1)

/**
 * Törli a csoporthoz tartozó összes [TextField] mező szövegét (`null`-ra állítja).
 */
fun Group.clearFieldsInGroup() = referencedIds.forEach { id ->
    (parent as ConstraintLayout).findViewById<TextField>(id)?.setTextFieldText(null)
}

/**
 * Meghatározza, hogy egy adott EditText jelszó típusú bevitel-e.
 */
fun EditText.isPasswordInput(): Boolean {
    // This is a bit test, so any variation containing these bits also passes, not only the exact
    // password variation.
    val type: Int = inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD
    return type == InputType.TYPE_TEXT_VARIATION_PASSWORD
}

/**
 * Elrejti a nézetet.
 */
fun View.hide() = run { visibility = View.GONE }

fun List<View>.hideAll() {
    forEach(View::hide)
}

/**
 * Ha [isGone] igaz, elrejti a nézetet; ellenkező esetben megjeleníti.
 */
fun View.setGone(isGone: Boolean) {
    return if (isGone) hide() else show()
}

fun View.setVisible(isVisible: Boolean) = setGone(!isVisible)

/**
 * Felfújja a megadott elrendezést a csoport paramétereivel, a csoporthoz csatolás nélkül.
 */
fun ViewGroup.inflateLayout(@LayoutRes layoutId: Int): View =
    context.layoutInflater.inflate(layoutId, this, false)

fun View.isOverlapping(otherView: View): Boolean {
    val firstLocation = IntArray(2)
    val targetLocation = IntArray(2)

    this.getLocationOnScreen(firstLocation)
    otherView.getLocationOnScreen(targetLocation)

    val firstRect = Rect(
        firstLocation[0],
        firstLocation[1],
        firstLocation[0] + this.measuredWidth,
        firstLocation[1] + this.measuredHeight
    )

    val targetRect = Rect(
        targetLocation[0],
        targetLocation[1],
        targetLocation[0] + otherView.measuredWidth,
        targetLocation[1] + otherView.measuredHeight
    )

    // Rect.intersect also shrinks firstRect to the overlap. Views that only share an edge, or are
    // not yet measured (zero size), give false.
    return firstRect.intersect(targetRect) // Returns true if they overlap
}

/**
 * Visszaállítja az összes gyermekének a nézetállapotait.
 */
fun ViewGroup.restoreViewStates(childViewStates: SparseArray<Parcelable>) {
    children.forEach { view ->
        view.restoreHierarchyState(childViewStates)
    }
}

/**
 * Elmenti az összes gyermek nézetállapotát egy [SparseArray]-be, és visszaadja azt.
 */
fun ViewGroup.saveViewStates(): SparseArray<Parcelable> {
    val childViewStates = SparseArray<Parcelable>()
    // All children write into one array keyed by view id, so restoreViewStates needs a hierarchy
    // with the same ids.
    children.forEach { view ->
        view.saveHierarchyState(childViewStates)
    }
    return childViewStates
}

fun View.setSelectableBackground() =
    with(TypedValue()) {
        // With resolveRefs true, resourceId holds the final drawable. An unresolved attribute
        // leaves it 0, and setBackgroundResource(0) removes the background.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground, this, true
        )
        setBackgroundResource(this.resourceId)
    }

/**
 * Megjeleníti a nézetet.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Ha [show] igaz, megjeleníti a nézetet, és ha meg van adva, végrehajtja rajta a lambdát.
 * Ellenkező esetben elrejti a nézetet.
 */
fun <T : View> T.showOrHide(
    show: Boolean,
    callback: (T.() -> Unit)? = null
) = run {
    if (show) {
        show()
        callback?.invoke(this)
    } else {
        hide()
    }
}

/**
 * Ha a szöveg null vagy üres, elrejti a [TextView] mezőt, ellenkező esetben beállítja a megadott szöveget.
 */
inline fun <reified T : TextView> T.setTextOrHide(data: String?) = run {
    if (data.isNotNullOrBlank()) {
        text = data
        show()
    } else {
        hide()
    }
}

/**
 * Ha a szöveg null vagy üres, elrejti a [TextView] mezőt, ellenkező esetben beállítja a megadott szöveget.
 */
inline fun <reified T : TextView> T.setTextIfNotEmpty(data: String?) = run {
    // Only null or empty text hides the view; whitespace-only text is shown.
    if (data?.isNotEmpty() == true) {
        text = data
        show()
    } else {
        hide()
    }
}

/**
 * Megjeleníti a nézetet, ha az érték nem null; ellenkező esetben elrejti.
 */
fun View.show(value: Any?) = when (value == null) {
    false -> show()
    true -> hide()
}

/**
 * Elrejti a nézetet, ha az érték nem null; ellenkező esetben megjeleníti.
 */
fun View.hide(value: Any?) = when (value == null) {
    false -> hide()
    true -> show()
}

/**
 * Elrejti a lista összes nézetét, majd megjeleníti a megadott nézeteket.
 *
 * @param targetViews A megjelenítendő nézetek.
 * @throws IllegalStateException Ha egy megadott nézet nem szerepel a listában.
 */
fun List<View>.showOnly(vararg targetViews: View) {
    // All views are hidden first. If a target is missing, the exception comes after earlier
    // targets have already been shown.
    forEach(View::hide)
    targetViews.forEach { state ->
        if (!contains(state))
            throw IllegalStateException("Exclusive view list does not contain the target view!")
        else {
            state.show()
        }
    }
}

fun View.showSnackBarResource(@StringRes snackBarText: Int, duration: Int) =
    showSnackBar(context.getString(snackBarText), duration)

fun View.showSnackBar(snackBarText: String, timeLength: Int) {

    Snackbar.make(this, snackBarText, timeLength).apply {
        view.setBackgroundResource(R.drawable.snackbar_error_background)

        (view.findViewById<View>(R.id.snackbar_text) as TextView).apply {
            // The text may wrap up to five lines.
            maxLines = 5
            setTextColor(ContextCompat.getColor(this@showSnackBar.context, R.color.colorOnError))
        }

        show()
    }
}

/**
 * Ha a csoportban lévő összes gyermek érvényes, akkor igaz, ellenkező esetben hamis
 */
fun ViewGroup.areFieldsValid(): Boolean {
    var isValid = true
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        // TextField is tested before ViewGroup, so a field is validated as a whole and not
        // descended into. Every child is checked without stopping at the first failure, so each
        // invalid field shows its error.
        val isInvalid = when (child) {
                is TextField -> {
                    !child.validateAndShowError()
                }

                is ViewGroup -> {
                    !child.areFieldsValid()
                }

                else -> false
            }
        if (isInvalid) isValid = false
    }
    return isValid
}

/**
 * Ellenőrzi az összes gyermek érvényességét.
 * Ha a csoportban lévő összes gyermek érvényes, akkor igaz, ellenkező esetben hamis
 */
fun ConstraintLayout.areLayoutFieldsValid(): Boolean {
    var isValid = true
    children.forEach {
        // Only direct children are checked; nested groups are not searched.
        val isInvalid = it is TextField && !it.validateAndShowError()
        if (isInvalid) isValid = false
    }
    return isValid
}

/**
 * Ha a csoportban lévő összes mező érvényes, akkor igaz, ellenkező esetben hamis
 */
fun Group.areGroupFieldsValid(): Boolean {
    var isValid = true
    referencedIds.forEach { id ->
        (parent as ConstraintLayout).findViewById<TextField>(id)?.let { field ->
            if (field.validateAndShowError() && isValid) {
                isValid = true
            } else
                isValid = false
        }
    }
    return isValid
}

/** Sets the label of a menu button. */
fun setButtonText(button: View, text: String) {
    (button as TextView).text = text
}

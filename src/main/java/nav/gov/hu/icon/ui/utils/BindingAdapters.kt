/*
 * Data-binding adapters that set an ImageView's drawable from a resource id, or switch a view
 * between VISIBLE and GONE based on a bound value. Each is @JvmStatic on an object, so generated
 * binding code calls it as a plain static method.
 */
package nav.gov.hu.icon.ui.utils

import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.databinding.BindingAdapter

@Keep
object BindingAdapters {
    @JvmStatic
    @BindingAdapter("srcVector")
    fun setImageDrawable(view: ImageView, @DrawableRes id: Int) {
        view.setImageResource(id)
    }

    @JvmStatic
    @BindingAdapter("reqVisibilityIfFalse")
    fun bindHideIFalse(view: View, value: Boolean?) {
        // Only true shows the view; false and null both hide it.
        view.visibility = if (value == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("reqVisibilityIfNotNull")
    fun bindHideIsNull(view: View, value: Any?) {
        view.visibility = if (value != null) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("showIfNotEmpty")
    fun showIsNotNull(view: View, value: Any?) {
        // Only a non-empty String shows the view; "", any non-String value and null all give GONE.
        value?.let {
            view.visibility = if (it is String && it.isNotEmpty()) View.VISIBLE else View.GONE
        } ?: run {
            view.visibility = View.GONE
        }
    }
}

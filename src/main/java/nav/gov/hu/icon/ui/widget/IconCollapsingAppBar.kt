/*
 * Wraps a collapsing toolbar layout in an AppBarLayout and mirrors its title and maximum line
 * count onto both the toolbar and a secondary text view. Children declared in XML are routed into
 * an inner content container. collapse and expand move the bar and also switch its activated state
 * and the enabled flag of its coordinator behaviour.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.utils.DisableAppBarLayoutBehavior

class IconCollapsingAppBar : AppBarLayout {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(context, R.layout.layout_icon_collapsing_appbar, this)
        with(context.obtainStyledAttributes(attributeSet, R.styleable.IconCollapsingAppBar)) {
            getString(1)?.let { setTitle(it) }
            setToolbarMaxLines(getInt(0, 1))
            recycle()
        }
    }

    fun collapse() = setExpandedAndLocked(false, false)
    fun expand() = setExpandedAndLocked(true, true)

    fun setExpandedAndLocked(expand: Boolean, locked: Boolean) {
        // The second argument fills AppBarLayout's animate flag, so collapse jumps without
        // animation and expand animates.
        setExpanded(expand, locked)
        isActivated = expand
        // Throws IllegalArgumentException unless the bar sits in a CoordinatorLayout with a
        // DisableAppBarLayoutBehavior, so call it only after the bar is attached with that
        // behaviour.
        requireNotNull((layoutParams as? CoordinatorLayout.LayoutParams)?.behavior.let {
            it as? DisableAppBarLayoutBehavior
        }).enabled = expand
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // During the constructor's inflate the container does not exist yet, so the layout root
        // goes to super; children added later land inside the container.
        findViewById<LinearLayout>(R.id.contentContainer)?.addView(child, index, params) ?: super.addView(child, index, params)
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(context.getString(title))
    }

    fun setTitle(title: String?) {
        findViewById<MaterialToolbar>(R.id.materialToolbar).title = title
        findViewById<TextView>(R.id.dummyTextView).text = title
    }

    private fun setToolbarMaxLines(maxLines: Int) {
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).maxLines = maxLines
        findViewById<TextView>(R.id.dummyTextView).maxLines = maxLines
    }

    companion object

}

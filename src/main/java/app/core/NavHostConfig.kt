package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * One tab of the main screen: its content layout holds the tab's own nav host, so each tab keeps
 * its own back stack.
 */
class NavHostConfig : Fragment() {

    private val layout: Int
        get() = requireArguments().getInt(ARG_LAYOUT)

    private val navHostId: Int
        get() = requireArguments().getInt(ARG_NAV_HOST)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    private val navController
        get() = if (isAdded) (childFragmentManager.findFragmentById(navHostId) as? NavHostFragment)?.navController else null

    /** True while the tab shows its first screen (or has not been shown yet). */
    fun isAtStart(): Boolean {
        val controller = navController ?: return true
        return controller.currentDestination?.id == controller.graph.startDestinationId
    }

    /** Goes back to the tab's first screen. */
    fun resetToStart() {
        val controller = navController ?: return
        controller.popBackStack(controller.graph.startDestinationId, false)
    }

    companion object {
        private const val ARG_LAYOUT = "layout"
        private const val ARG_NAV_HOST = "navHostId"

        fun create(@LayoutRes layout: Int, @IdRes navHostId: Int): NavHostConfig =
            NavHostConfig().apply { arguments = Bundle().apply { putInt(ARG_LAYOUT, layout); putInt(ARG_NAV_HOST, navHostId) } }
    }
}

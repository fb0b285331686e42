package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The grouped list dialog's arguments: the request id of its holder and its title. */
class GroupedListViewModel(val requestId: Int, val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GroupedListViewModel(bundle.getInt("requestId"), bundle.getString("dialogTitle")!!)
    }
}

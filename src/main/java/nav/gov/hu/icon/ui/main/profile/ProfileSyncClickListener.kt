/*
 * Click listener for the sync button; it starts the fragment's profile sync through the companion
 * and ignores the clicked view.
 */
package nav.gov.hu.icon.ui.main.profile

import android.view.View
import com.google.android.material.button.MaterialButton

class ProfileSyncClickListener(
    val buttonView: View,
    val fragment: ProfileSyncFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (buttonView as MaterialButton?)
        ProfileSyncFragment.onSyncClicked(fragment)
    }
}

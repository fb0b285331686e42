/*
 * Click listener for the profile's sync button; it navigates from the given ProfileFragment to the
 * profile sync screen and ignores the clicked view.
 */
package nav.gov.hu.icon.ui.main.profile

import android.view.View
import com.google.android.material.button.MaterialButton
import app.core.ProfileNavigations.Companion as ProfileNavigations
import app.core.navigateWithDirections

class ProfileFragmentThirdActionListener(
    val buttonView: View,
    val fragment: ProfileFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (buttonView as MaterialButton?)
        fragment.navigateWithDirections(ProfileNavigations.toProfileSync())
    }
}

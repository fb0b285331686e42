/*
 * Click listener for the QR share button; it shares the fragment's stored QR bitmap through the
 * companion, or does nothing while none exists.
 */
package nav.gov.hu.icon.ui.main.profile

import android.view.View
import com.google.android.material.button.MaterialButton

class ProfileQrShareClickListener(
    val buttonView: View,
    val fragment: ProfileQrFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (buttonView as MaterialButton?)
        fragment.qrBitmap?.let { ProfileQrFragment.onQrBitmapReady(fragment, it) }
    }
}

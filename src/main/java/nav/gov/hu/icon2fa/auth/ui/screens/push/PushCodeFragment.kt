/*
 * Shows a code passed in through navigation arguments, with a fixed toolbar title, a hidden menu
 * button and a confirm button that calls canNavigateBack. The four overrides are hooks of
 * BindingFragment.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.push

import android.view.LayoutInflater
import androidx.navigation.fragment.navArgs
import nav.gov.hu.icon2fa.auth.R
import app.core.BindingFragment
import app.core.FragmentPushCodeBinding
import app.core.PushCodeArgs
import app.core.hide
import app.core.canNavigateBack

class PushCodeFragment : BindingFragment<FragmentPushCodeBinding>() {

  override fun inflateBinding(inflater: LayoutInflater): FragmentPushCodeBinding {
    return FragmentPushCodeBinding.inflate(inflater)
  }

  override fun initViews() {
    val arguments: PushCodeArgs by navArgs()
    // A null pushCode leaves the text view with whatever text the layout gives it.
    arguments.pushCode?.let { binding.pushCode.text = it }
  }

  override fun setupListeners() {
    binding.toolbar.menuButton.hide()
    binding.toolbar.title.text = getString(R.string.push_code_toolbar_title)
  }

  override fun observeData() {
    binding.confirmButton.setOnClickListener { canNavigateBack() }
  }
}

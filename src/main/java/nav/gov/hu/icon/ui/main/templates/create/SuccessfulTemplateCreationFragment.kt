/*
 * Fragment that inflates a confirmation layout in onCreateView and then, in onViewCreated,
 * attaches a ToTemplateClickListener to its toTheTemplateButton.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import hu.gov.nav.szamlazo.R

class SuccessfulTemplateCreationFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // this.view is already set here because onCreateView has returned; if the layout lacks
        // this button id, the !! below throws.
        val btn = this.view?.findViewById<View>(R.id.toTheTemplateButton)
        btn!!.setOnClickListener(ToTemplateClickListener(btn, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_successful_template_creation, container, false)
    }
}

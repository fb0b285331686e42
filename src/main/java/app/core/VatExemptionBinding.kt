package app.core

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.widget.TextField

/** The VAT exemption sheet's views: its toolbar, the reason's field and the confirm button. */
class VatExemptionBinding(val root: View) {
    val toolbar = Toolbar(root.findViewById(R.id.vatExemptionReasonTitle))
    val exemptionReasonField: TextField = root.findViewById(R.id.vatExemptionReason)
    val confirmButton: MaterialButton = root.findViewById(R.id.saveButton)

    /** The sheet's toolbar: its title and its approve button. */
    class Toolbar(view: View) {
        val title: TextView = view.findViewById(R.id.toolbarTitle)
        val approveButton: View = view.findViewById(R.id.approveButton)
    }

    companion object {
        fun inflate(inflater: LayoutInflater) =
            VatExemptionBinding(inflater.inflate(R.layout.fragment_vat_exemption_bottom_sheet, null, false))
    }
}

package nav.gov.hu.icon.ui.main.products.product

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.main.createInvoice.LineNatureIndicator2
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.TwoLineButton
import app.core.AvailableItemsFactory
import app.core.navigateWithDirections
import app.core.showDatePickerDialog

abstract class ProductBaseFragment : Fragment() {

    class ProductDetailsClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as MaterialButton

            fragment.navigateWithDirections(
                AvailableItemsFactory.Factory.getItem(
                    holderId = fragment.lineHolderId
                )
            )
        }
    }

    class PriceDetailsClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as MaterialButton

            fragment.navigateWithDirections(
                AvailableItemsFactory.Factory.getItem(
                    holderId = fragment.primaryHolderId
                )
            )
        }
    }

    class LineNatureClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as TwoLineButton

            // Maps each indicator's position to its label
            val uiMap = hashMapOf<String, String>()
            (if (fragment.isNetMode) LineNatureIndicator2.values() else
                LineNatureIndicator2.getAll()).forEachIndexed { i, it ->
                uiMap[i.toString()] = fragment.getString(it.stringRes)
            }

            fragment.navigateWithDirections(
                AvailableItemsFactory.Factory.getItems(
                    holderId = fragment.secondaryHolderId,
                    uiStringMap = SerializableHolder(uiMap)
                )
            )
        }
    }

    class AdvancePaymentDateClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as TwoLineButton

            // Advance Payment Date Picker
            fragment.showDatePickerDialog(
                "TAG_ADVANCE_PAYMENT_DATE",
                fragment.getString(R.string.lbl_invoice_set_date_button_title)
            )
        }
    }

    class IncreaseAmountClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as MaterialButton

            fragment.setupDataSources()
            fragment.updateAmountText()
        }
    }

    class DecreaseAmountClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as MaterialButton

            fragment.setupTitle()
            fragment.updateAmountText()
        }
    }

    class ToggleClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as MaterialButton
            if (fragment.check()) {
                fragment.onDataChanged()
            } else {
                fragment.showDeprecatedError()
            }
        }
    }
}

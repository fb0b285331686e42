package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hu.gov.nav.szamlazo.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A taxpayer's data from the tax authority: a labelled row a field, and one an address. */
class TaxpayerAdapter : RecyclerView.Adapter<TaxpayerAdapter.RowHolder>() {

    /** A label and its value, given as text or as a string resource. */
    private class Row(val label: Int, val value: String?, val valueRes: Int = 0)

    private var rows: List<Row> = emptyList()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.titleField)
        val value: TextView = view.findViewById(R.id.valueField)
    }

    fun setTaxpayer(holder: TaxpayerDataHolder) {
        val taxpayer = holder.taxpayer
        rows = listOfNotNull(
            taxpayer.taxpayerName?.let { Row(R.string.lbl_taxpayer_name, it) },
            taxpayer.taxpayerShortName?.let { Row(R.string.lbl_taxpayer_short_name, it) },
            Row(R.string.lbl_taxpayer_tax_number, taxpayer.taxNumberDetail.getFullTaxNumber()),
            taxpayer.incorporation?.let { Row(R.string.lbl_taxpayer_incorporation, null, it.stringRes) },
            holder.isValid?.let { Row(R.string.lbl_taxpayer_validity, null, if (it) R.string.lbl_valid_status else R.string.lbl_invalid_status) },
            holder.infoDate?.let { Row(R.string.lbl_taxpayer_info_date, SimpleDateFormat("yyyy. MM. dd.", Locale.getDefault()).format(Date(it))) },
        ) + taxpayer.taxpayerAddressList?.taxpayerAddressItem.orEmpty().map {
            Row(it.taxpayerAddressType.textRes, it.taxpayerAddress.getFullAddress())
        }
        notifyDataSetChanged()
    }

    fun clear() {
        rows = emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_name_value, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        holder.title.setText(row.label)
        holder.value.text = row.value ?: holder.itemView.context.getString(row.valueRes)
    }
}

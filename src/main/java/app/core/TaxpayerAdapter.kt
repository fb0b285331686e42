/*
 * Shows a taxpayer as a single list: first one row per present field, each with a label and a
 * value, then one item per address. setTaxpayer rebuilds both lists from a data holder and redraws
 * everything, while clear empties them. Positions below rows.size are field rows (view type 0),
 * and the rest map to addresses by subtracting rows.size.
 */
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
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerAddressItem

/** A taxpayer's data from the tax authority: a labelled row a field, then its addresses (TaxpayerAddressViewHolder). */
class TaxpayerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A label and its value, given as text or as a string resource. */
    private class Row(val label: Int, val value: String?, val valueRes: Int = 0)

    /**
     * Rebuilt on each setTaxpayer. Its size is the boundary between field rows and addresses.
     */
    private var rows: List<Row> = emptyList()
    private var addresses: List<TaxpayerAddressItem> = emptyList()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.titleField)
        val value: TextView = view.findViewById(R.id.valueField)
    }

    fun setTaxpayer(holder: TaxpayerDataHolder) {
        val taxpayer = holder.taxpayer
        // listOfNotNull drops absent fields, so the tax number row is the only one that always
        // appears. For example, with no short name and no info date but every other field present,
        // four rows remain.
        rows = listOfNotNull(
            taxpayer.taxpayerName?.let { Row(R.string.lbl_taxpayer_name, it) },
            taxpayer.taxpayerShortName?.let { Row(R.string.lbl_taxpayer_short_name, it) },
            Row(R.string.lbl_taxpayer_tax_number, taxpayer.taxNumberDetail.getFullTaxNumber()),
            taxpayer.incorporation?.let { Row(R.string.lbl_taxpayer_incorporation, null, it.stringRes) },
            holder.isValid?.let { Row(R.string.lbl_taxpayer_validity, null, if (it) R.string.lbl_valid_status else R.string.lbl_invalid_status) },
            holder.infoDate?.let { Row(R.string.lbl_taxpayer_info_date, SimpleDateFormat("yyyy. MM. dd.", Locale.getDefault()).format(Date(it))) },
        )
        // A missing address list counts as none.
        addresses = taxpayer.taxpayerAddressList?.taxpayerAddressItem.orEmpty()
        // Both lists change together, so the whole set is reported as changed.
        notifyDataSetChanged()
    }

    fun clear() {
        rows = emptyList()
        addresses = emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size + addresses.size

    /**
     * With 4 rows, positions 0 to 3 are rows and position 4 is the first address.
     */
    override fun getItemViewType(position: Int): Int = if (position < rows.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) RowHolder(inflater.inflate(R.layout.item_name_value, parent, false))
        else TaxpayerAddressViewHolder(ItemTaxpayerAddressBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Address positions are offset by the row count, so position 5 with 4 rows binds
        // addresses[1].
        if (holder is TaxpayerAddressViewHolder) return holder.bind(addresses[position - rows.size])
        holder as RowHolder
        val row = rows[position]
        holder.title.setText(row.label)
        // A row carries either text or a string resource; the resource is used only when the text
        // is null.
        holder.value.text = row.value ?: holder.itemView.context.getString(row.valueRes)
    }
}

/*
 * Shows the saved issuer names as a list of tappable rows and reports the tapped name through
 * AccountClickListener. ListAdapter compares each submitted list with the current one using Diff,
 * so only rows whose name was added or removed are rebound.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nav.gov.hu.icon2fa.auth.R

/** A tap on a saved issuer of the issuer chooser. */
interface AccountClickListener {
    fun onAccountClick(accountName: String)
}

/** The saved issuers, one row each, in the issuer chooser. */
class AccountListAdapter(private val listener: AccountClickListener) : ListAdapter<String, RecyclerView.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_otp_header, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast needs the root of list_item_otp_header to be a TextView; the click lambda
        // captures the name bound here, so a rebound row reports its new name.
        val name = getItem(position)
        (holder.itemView as TextView).text = name
        holder.itemView.setOnClickListener { listener.onAccountClick(name) }
    }

    private object Diff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}

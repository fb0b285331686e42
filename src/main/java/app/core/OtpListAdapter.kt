/*
 * Shows the OTP list and keeps its codes current. While the adapter is attached to a RecyclerView,
 * a main-thread tick runs about once a second: within a 30-second step it rebinds all rows so the
 * countdowns move, and when the step changes it sends UpdateTOTPCode so the screen supplies new
 * codes. Row buttons change nothing themselves; they post UpdateCounterEvent or RemoveEvent with
 * the row's current position to events.
 */
package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nav.gov.hu.icon2fa.auth.R
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType
import nav.gov.hu.icon2fa.auth.ui.model.totp.HeaderListItem
import nav.gov.hu.icon2fa.auth.ui.model.totp.ListEvents
import nav.gov.hu.icon2fa.auth.ui.model.totp.ListItem
import nav.gov.hu.icon2fa.auth.ui.model.totp.OTPListItem
import nav.gov.hu.icon2fa.auth.ui.model.totp.RemoveEvent
import nav.gov.hu.icon2fa.auth.ui.model.totp.UpdateCounterEvent
import nav.gov.hu.icon2fa.auth.ui.model.totp.UpdateTOTPCode
import nav.gov.hu.icon2fa.auth.ui.widget.TOTPCountdownView

/**
 * The OTP list: issuer headers (view type 0) and accounts (view type 1). A TOTP row shows its code
 * with the time left of its period; an HOTP row shows its code once revealed. Taps go to the
 * screen as events: the next HOTP code, remove, and a new TOTP period.
 */
class OtpListAdapter(
    private val context: Context,
    private val events: MutableLiveData<ListEvents>,
    private val items: MutableLiveData<List<ListItem>>
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(Diff) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The 30-second step seen at the last tick; -1 means none has been seen yet, so the first tick
     * only refreshes rows.
     */
    private var timeStep = -1L
    private val tick = object : Runnable {
        override fun run() {
            // Steps are 30 seconds from the epoch: 59 s is step 1, and 60 s starts step 2 and
            // triggers the code update.
            val step = System.currentTimeMillis() / 1000 / 30
            // A new period needs new TOTP codes; otherwise only the countdowns move.
            if (timeStep != -1L && step != timeStep) events.value = UpdateTOTPCode(0) else notifyItemRangeChanged(0, itemCount, TICK)
            timeStep = step
            // Re-posts itself, so it keeps running about once a second until removed.
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Starts the tick when the list appears.
        handler.post(tick)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Stops the tick; timeStep is kept, so after reattaching, a changed step triggers a code
        // update at once.
        handler.removeCallbacks(tick)
    }

    override fun getItemViewType(position: Int) = if (getItem(position) is HeaderListItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 0) object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_otp_header, parent, false)) {}
        else OtpHolder(inflater.inflate(R.layout.list_item_otp, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The payload variant of onBindViewHolder is not overridden, so tick updates also end up
        // here and rebind the whole row. Header rows need their layout root to be a TextView.
        if (holder is OtpHolder) holder.bind(item as OTPListItem) else (holder.itemView as TextView).text = item.text
    }

    inner class OtpHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val userName: TextView = view.findViewById(R.id.otpUserName)
        private val code: TextView = view.findViewById(R.id.otpCode)
        private val countdown: TOTPCountdownView = view.findViewById(R.id.otpCountdown)
        private val nextCode: ImageButton = view.findViewById(R.id.otpNextCodeButton)
        private val remove: ImageButton = view.findViewById(R.id.otpRemoveButton)

        fun bind(item: OTPListItem) {
            userName.text = item.userName
            val hotp = item.type == AccountType.HOTP
            // An HOTP code stays hidden until its state leaves DEFAULT.
            code.text = if (hotp && item.hotpState == HotpState.DEFAULT) context.getString(R.string.otp_hidden_code) else item.code
            countdown.visibility = if (hotp) View.GONE else View.VISIBLE
            val period = item.otpConfig.period * 1000
            // The fraction of the period left: with a 30-second period and 12 s into it, (30000 −
            // 12000) / 30000 = 0.6.
            countdown.mPhase = (period - System.currentTimeMillis() % period).toFloat() / period
            countdown.invalidate()
            nextCode.visibility = if (hotp) View.VISIBLE else View.GONE
            // Disabled while a new HOTP code is being fetched, so taps can't pile up.
            nextCode.isEnabled = item.hotpState != HotpState.UNDER_REFRESH
            // bindingAdapterPosition is read at tap time, so the event names the row's current
            // position even after the list has changed.
            nextCode.setOnClickListener { events.value = UpdateCounterEvent(bindingAdapterPosition) }
            remove.setOnClickListener { events.value = RemoveEvent(bindingAdapterPosition) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Rows with the same text count as the same item; equal items need no rebind.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.text == newItem.text
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
    }

    private companion object {
        /**
         * Passed as the payload of the per-second row refresh.
         */
        const val TICK = "tick"
    }
}

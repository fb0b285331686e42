/*
 * Turns the issuer held in the activity-scoped ProfileViewModel into a QR code the user can share.
 * Each issuer emission is copied into a Customer, wrapped in QRCustomerData, serialized with Gson
 * and Base64-encoded. The result goes to QrImageSharer with this fragment as its callback. That
 * callback stores the bitmap in qrBitmap and shows it in the qrCode image view, and the share
 * button later hands the stored bitmap to ShareManager. Until a bitmap has arrived, pressing share
 * does nothing.
 */
package nav.gov.hu.icon.ui.main.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.ui.main.partners.model.Customer
import nav.gov.hu.icon.ui.main.partners.model.QRCustomerData
import app.core.BaseFragment
import app.core.ProfileViewModel
import app.core.QrImageSharer
import app.core.ShareManager
import app.core.ViewIds
import app.core.handleNetworkResource

class ProfileQrFragment : BaseFragment(), QrImageSharer.Callback {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var shareManager: ShareManager

    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[ProfileViewModel::class.java]
    }

    /**
     * Null until onQrBitmapGenerated runs. It is public because ProfileQrShareClickListener reads
     * it and skips sharing while it is null.
     */
    var qrBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupShareButton()
        observeIssuer()
    }

    private fun setupShareButton() {
        requireView().findViewById<View>(ViewIds.shareButton)
            .setOnClickListener(ProfileQrShareClickListener(
                requireView().findViewById<View>(ViewIds.shareButton),
                this
            ))
    }

    override fun onQrBitmapGenerated(bitmap: Bitmap?) {
        qrBitmap = bitmap
        (view?.findViewById<View>(ViewIds.qrCode) as ImageView).setImageBitmap(qrBitmap)
    }

    override fun onShareError(message: String) {}

    private fun observeIssuer() {
        // The observer runs for every emission, so a reload started from ProfileFragment
        // regenerates the QR code. A null response produces no QR code.
        viewModel.issuerResource().observe(viewLifecycleOwner) { resource ->
            handleNetworkResource(resource) { response ->
                response?.let { shareQrCode(it) }
            }
        }
    }

    private fun shareQrCode(response: IssuerResponse) {
        // If response.issuer is null, the Customer keeps its default values, and customerCategory
        // is not set either, since it is assigned only inside the let block.
        val customer = Customer().apply {
            response.issuer?.let { issuer ->
                name = issuer.name
                shortname = issuer.shortname
                detailedTaxNumber = issuer.detailedTaxNumber
                bankAccountNumber = issuer.bankAccountNumber
                euVatNumber = issuer.euVatNumber
                address = issuer.address
                // The category is fixed for the issuer, whatever its own data says.
                customerCategory = CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER
                iban = issuer.iban
                swift = issuer.swift
            }
        }
        // The Gson JSON is encoded as UTF-8 bytes, and NO_WRAP keeps the Base64 text free of line
        // breaks.
        val qrCustomerData = QRCustomerData(customer)
        // The QR code carries the issuer as Base64-encoded JSON
        val encodedJson = Base64.encodeToString(
            Gson().toJson(qrCustomerData).toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )
        QrImageSharer.share(encodedJson, callback = this)
    }

    private fun shareBitmap(bitmap: Bitmap) {
        // The launch is tied to the fragment's lifecycle. When ShareManager returns no intent, no
        // activity is started.
        lifecycleScope.launch {
            shareManager.createShareBitmapAsPdfIntent("profile-qr.png", bitmap)
                ?.let { startActivity(it) }
        }
    }

    companion object {
        /**
         * These forward to the private methods so that classes outside the fragment, such as the
         * share listener, can trigger them.
         */
        fun onQrBitmapReady(fragment: ProfileQrFragment, bitmap: Bitmap) = fragment.shareBitmap(bitmap)
        fun onIssuerLoaded(fragment: ProfileQrFragment, response: IssuerResponse) = fragment.shareQrCode(response)
    }

    /**
     * Inflated without data binding, so the share button and QR image are found by ViewIds
     * instead.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile_qr, container, false)
}

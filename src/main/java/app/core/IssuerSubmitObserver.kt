/*
 * Handles the result of an issuer submit for ProfileEditFragment by passing each emitted Resource
 * to the fragment's handleNetworkResource. On success, the nested callback resets the issuer view
 * model and then calls canNavigateBack.
 */
package app.core

import androidx.lifecycle.Observer
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse
import nav.gov.hu.icon.ui.main.profile.edit.ProfileEditFragment

/**
 * Bridges the submit result to the fragment; handleNetworkResource decides when the callback runs.
 */
class IssuerSubmitObserver(private val fragment: ProfileEditFragment) :
    Observer<Resource<IssuerResponse>> {

    override fun onChanged(value: Resource<IssuerResponse>) {
        onIssuerResource(value)
    }

    private fun onIssuerResource(resource: Resource<IssuerResponse>) {
        fragment.handleNetworkResource(resource) {
            IssuerSubmitCallback(fragment).invoke(it)
        }
    }

    class IssuerSubmitCallback(private val fragment: ProfileEditFragment) :
        (IssuerResponse?) -> Unit {

        override fun invoke(value: IssuerResponse?) {
            onIssuerSaved(value)
        }

        /**
         * The IssuerResponse value is ignored. Only the reset of the view model and the
         * back-navigation check depend on this call.
         */
        fun onIssuerSaved(value: IssuerResponse?) {
            fragment.issuerViewModel.reset()
            fragment.canNavigateBack()
        }
    }
}

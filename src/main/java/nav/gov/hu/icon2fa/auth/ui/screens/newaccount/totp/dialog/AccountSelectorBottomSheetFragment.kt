/*
 * Shows a bottom sheet listing the account names held by the view model shared across the new
 * account navigation graph. Tapping a name stores it on that model as the issuer and closes the
 * sheet. The close button in the header closes the sheet without changing anything.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import nav.gov.hu.icon2fa.auth.R
import app.core.AccountClickListener
import app.core.AccountListAdapter
import app.core.AccountSelectorBottomSheetBinding
import dagger.android.support.AndroidSupportInjection
import app.core.NewAccountViewModel
import app.core.ViewModelFactory

class AccountSelectorBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var binding: AccountSelectorBottomSheetBinding
    private lateinit var adapter: AccountListAdapter

    // Shared with the rest of the new account navigation graph
    private val viewModel: NewAccountViewModel by navGraphViewModels(R.id.newAccountGraph) { factory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is set before the lazily created
        // view model, which needs it, can be read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountSelectorBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener writes the chosen name into the graph-scoped model before dismissing, so
        // the choice outlives this sheet.
        adapter = AccountListAdapter(object : AccountClickListener {
            override fun onAccountClick(accountName: String) {
                viewModel.setIssuerOnModel(accountName)
                dismiss()
            }
        })
        binding.accountList.adapter = adapter
        binding.accountList.setHasFixedSize(true)
        // The names are submitted once, from the model's current list, and later changes to that
        // list are not observed here.
        adapter.submitList(viewModel.getAccountNames())
        binding.header.closeButton.setOnClickListener {
            dismiss()
        }
    }
}

/*
 * Binds the issuer chooser by hand rather than through data binding: inflate inflates
 * fragment_account_selector, looks up the close button and the list by id, and wraps them in this
 * holder and its Header.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the issuer chooser (layout fragment_account_selector): its header's close button and the list. */
public final class AccountSelectorBottomSheetBinding {
    public final LinearLayout root;
    public final Header header;
    public final RecyclerView accountList;

    public static final class Header {
        public final ImageButton closeButton;

        Header(ImageButton closeButton) {
            this.closeButton = closeButton;
        }
    }

    public AccountSelectorBottomSheetBinding(LinearLayout root, Header header, RecyclerView accountList) {
        this.root = root;
        this.header = header;
        this.accountList = accountList;
    }

    public static AccountSelectorBottomSheetBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_account_selector, null, false);
        // The root must be a LinearLayout or the cast throws; findViewById returns null for an id
        // that is not in the layout, and the holder stores whatever it returns.
        return new AccountSelectorBottomSheetBinding((LinearLayout) root,
                new Header(root.findViewById(nav.gov.hu.icon2fa.auth.R.id.closeButton)),
                root.findViewById(nav.gov.hu.icon2fa.auth.R.id.accountList));
    }
}

/*
 * Holds the views of the user name step for adding an account by hand: the toolbar binding, the
 * next button and the user name input. inflate builds the layout detached and finds each view by a
 * ResourceIds id; getView returns the root for ViewProvider callers.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import nav.gov.hu.icon2fa.auth.ui.widget.TextField;

/** View binding of the user name step of adding an account by hand (layout fragment_totp_user_name). */
public final class FragmentTotpUserNameBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;
    public final MaterialButton nextButton;
    public final TextField userNameInput;

    /**
     * The parameter order (toolbar, button, input) differs from the order the views appear on
     * screen only by convention; inflate passes them in this order.
     */
    public FragmentTotpUserNameBinding(ConstraintLayout rootView, ToolbarBinding toolbar, MaterialButton nextButton, TextField userNameInput) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.nextButton = nextButton;
        this.userNameInput = userNameInput;
    }

    /**
     * The root must be a ConstraintLayout or the cast throws. The next button comes from the
     * totpUserNameButton id and the input from totpUserNameInput, and an id not found leaves its
     * field null.
     */
    public static FragmentTotpUserNameBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_totp_user_name, null, false);
        return new FragmentTotpUserNameBinding((ConstraintLayout) root, ToolbarBinding.bind(root.findViewById(ResourceIds.toolbar)),
                root.findViewById(ResourceIds.totpUserNameButton), root.findViewById(ResourceIds.totpUserNameInput));
    }

    @Override
    public ConstraintLayout getView() {
        return rootView;
    }
}

/*
 * Holds the views of the push login request screen in typed fields so callers need no lookups of
 * their own. inflate builds the layout without a parent, finds each child by id and wraps the
 * toolbar view in its own binding. It then passes everything to the constructor, and getView hands
 * back the root for the ViewProvider contract.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** View binding of the push login request screen (layout fragment_push_verification). */
public final class FragmentPushVerificationBinding implements ViewProvider {
    /**
     * Root of the inflated layout, and the object getView returns.
     */
    public final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;
    public final TextView usernameText;
    public final TextView messageText;
    public final MaterialButton approveButton;
    public final MaterialButton declineButton;

    public FragmentPushVerificationBinding(ConstraintLayout rootView, ToolbarBinding toolbar, TextView usernameText, TextView messageText,
            MaterialButton approveButton, MaterialButton declineButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.usernameText = usernameText;
        this.messageText = messageText;
        this.approveButton = approveButton;
        this.declineButton = declineButton;
    }

    /**
     * The layout is inflated with a null parent and attachToParent false, so the root comes back
     * detached and the caller must add it to a container itself. The root must be a
     * ConstraintLayout or the cast throws ClassCastException. The usernameText and messageText ids
     * come from the auth module's R class and the others from ResourceIds, but all of them are
     * looked up in this one root. If an id is not found, findViewById gives null for that field.
     */
    public static FragmentPushVerificationBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_push_verification, null, false);
        return new FragmentPushVerificationBinding((ConstraintLayout) root, ToolbarBinding.bind(root.findViewById(ResourceIds.toolbar)),
                root.findViewById(nav.gov.hu.icon2fa.auth.R.id.usernameText), root.findViewById(nav.gov.hu.icon2fa.auth.R.id.messageText),
                root.findViewById(ResourceIds.approveButton), root.findViewById(ResourceIds.declineButton));
    }

    @Override
    public ConstraintLayout getView() {
        return rootView;
    }
}

/*
 * Wraps the inflated layout's root and its header text view. The header is looked up once in the
 * constructor, and inflate creates the view tree and wraps it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import nav.gov.hu.icon2fa.auth.R;

/** View binding of the authenticator intro's second page (layout fragment_auth_onboarding_second). */
public final class SummaryFragmentBinding {
    public final View root;
    public final TextView header;

    public SummaryFragmentBinding(View root) {
        this.root = root;
        this.header = root.findViewById(R.id.header);
    }

    public static SummaryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies the layout params, and attachToParent decides whether the new view is
        // added to it.
        return new SummaryFragmentBinding(inflater.inflate(R.layout.fragment_auth_onboarding_second, parent, attachToParent));
    }
}

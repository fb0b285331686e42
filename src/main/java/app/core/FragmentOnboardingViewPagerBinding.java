/*
 * Holds the onboarding pager, its next, skip and setup buttons and a nested toolbar binding, all
 * found by id under one root. It wraps an existing view through the public constructor or inflates
 * the layout detached. It exposes the root through ViewProvider.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import nav.gov.hu.icon2fa.auth.R;

/** View binding of the authenticator's intro pager (layout fragment_auth_onboarding_view_pager). */
public final class FragmentOnboardingViewPagerBinding implements ViewProvider {
    public final View rootView;
    public final ViewPager2 viewPager;
    public final MaterialButton nextButton;
    public final MaterialButton skipButton;
    public final MaterialButton setupButton;
    public final ToolbarBinding toolbar;

    public FragmentOnboardingViewPagerBinding(View rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.nextButton = rootView.findViewById(R.id.nextButton);
        this.skipButton = rootView.findViewById(R.id.skipButton);
        this.setupButton = rootView.findViewById(R.id.setupButton);
        // The toolbar view is found by id and then wrapped by ToolbarBinding, so this field is a
        // nested binding rather than a plain view.
        this.toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    }

    public static FragmentOnboardingViewPagerBinding inflate(LayoutInflater inflater) {
        // Null parent: the root comes back detached, and its layout parameters are ignored until a
        // caller adds it to a container.
        return new FragmentOnboardingViewPagerBinding(inflater.inflate(R.layout.fragment_auth_onboarding_view_pager, null, false));
    }

    @Override
    public View getView() {
        return rootView;
    }
}

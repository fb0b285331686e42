/*
 * ViewPager2 adapter for a fixed three-page flow whose welcome, binding and final page fragments
 * are created on demand by position. Each created fragment is also recorded as a FocusHandler in
 * an array indexed by position, so callers reach a page's handler through getFragmentOrNull, which
 * gives null both for an out-of-range index and for a page not yet created.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ScreenPagerAdapter extends FragmentStateAdapter {
    public final FocusHandler[] fragments;

    static {
        new Companion(null);
    }

    public ScreenPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Three slots, matching getItemCount.
        this.fragments = new FocusHandler[3];
    }

    @Override
    public Fragment createFragment(int i) {
        BaseFragment fragment;
        FocusHandler screen;
        if (i == 0) {
            WelcomeFragment welcomeFragment = new WelcomeFragment();
            fragment = welcomeFragment;
            screen = welcomeFragment;
        } else if (i == 1) {
            BindingFragment2 bindingFragment = new BindingFragment2();
            fragment = bindingFragment;
            screen = bindingFragment;
        } else if (i != 2) {
            WelcomeFragment welcomeFragment = new WelcomeFragment();
            fragment = welcomeFragment;
            screen = welcomeFragment;
        } else {
            FinalPageFragment finalPageFragment = new FinalPageFragment();
            fragment = finalPageFragment;
            screen = finalPageFragment;
        }
        // A later createFragment for the same position replaces the stored handler; a position
        // outside 0 to 2 throws ArrayIndexOutOfBoundsException here after the fragment is built.
        this.fragments[i] = screen;
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    public final FocusHandler getFragmentOrNull(int i) {
        try {
            // Out-of-range indexes are logged at debug level and turned into null instead of
            // propagating.
            return this.fragments[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.d(ScreenPagerAdapter.class.getSimpleName(), e.getMessage(), e);
            return null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

package app.core;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of a plain layout that a data-bound layout includes (a toolbar, a separator...): it
 * keeps the included layout's root view.
 */
public final class ViewBindingHelper implements ViewBinding {
    private final View rootView;

    private ViewBindingHelper(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewBindingHelper bind(View view) {
        return new ViewBindingHelper(view);
    }
}

package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of a plain layout that a data-bound layout includes (a toolbar, a separator...): it
 * keeps the included layout's root view, and a sheet toolbar's title and button where it has them.
 */
public final class ViewBindingHelper implements ViewBinding {
    private final View rootView;
    public final TextView title;
    public final View sortButton;

    private ViewBindingHelper(View rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(ViewIds.toolbarTitle);
        this.sortButton = rootView.findViewById(ViewIds.sortButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewBindingHelper bind(View view) {
        return new ViewBindingHelper(view);
    }
}

/*
 * Abstract data-binding base for a layout with an app bar, a text view, a scroll view, a button
 * and a toolbar. The constructor passes only obj, the root view and i to ViewDataBinding and keeps
 * none of the child views.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public ToolbarLayoutBinding(Object obj, View view, int i, AppBarLayout appBarLayout, TextView textView, NestedScrollView nestedScrollView, MaterialButton materialButton, MaterialToolbar materialToolbar) {
        super(obj, view, i);
    }
}

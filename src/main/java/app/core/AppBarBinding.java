/*
 * Declares an abstract data-binding class for a layout holding an app bar, a text view, a nested
 * scroll view, an image, a button and a constraint layout.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class AppBarBinding extends ViewDataBinding {

    public AppBarBinding(Object obj, View view, int i, AppBarLayout appBarLayout, TextView textView, NestedScrollView nestedScrollView, ImageView imageView, MaterialButton materialButton, ConstraintLayout constraintLayout) {
        // Only obj, view and i reach ViewDataBinding; the view arguments after them are not stored
        // in any field.
        super(obj, view, i);
    }
}

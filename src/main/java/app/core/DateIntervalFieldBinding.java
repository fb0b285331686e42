/*
 * Data binding for the date-interval field layout: inflate builds the view tree from
 * view_date_interval_field through the data-binding runtime, and the constructor keeps references
 * to the buttons, containers, separator and text views, which callers then read and update
 * directly. The class is abstract, so the object returned is the concrete binding the runtime
 * generates for that layout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

public abstract class DateIntervalFieldBinding extends ViewDataBinding {
    public final MaterialButton clearButton;
    public final LinearLayout firstContainer;
    public final TextView endValueTextView;
    public final MaterialButton expandButton;
    public final LinearLayout secondContainer;
    public final View headerSeparator;
    public final LinearLayout thirdContainer;
    public final TextView startValueTextView;
    public final TextView titleTextView;
    public final TextView valueTextView;

    /**
     * Receives the views from the generated subclass in layout order; the superclass records the
     * root view and the number of observable fields it tracks.
     */
    public DateIntervalFieldBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton clearButton,
            LinearLayout firstContainer, TextView firstTextView, TextView endValueTextView, MaterialButton expandButton,
            LinearLayout secondContainer, View headerSeparator, LinearLayout thirdContainer, TextView secondTextView,
            TextView startValueTextView, TextView titleTextView, TextView valueTextView) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.firstContainer = firstContainer;
        this.endValueTextView = endValueTextView;
        this.expandButton = expandButton;
        this.secondContainer = secondContainer;
        this.headerSeparator = headerSeparator;
        this.thirdContainer = thirdContainer;
        this.startValueTextView = startValueTextView;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    /**
     * Delegates with DataBindingUtil's default component; attachToParent decides whether the
     * inflated root is added to group.
     */
    public static DateIntervalFieldBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateIntervalFieldBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent, Object component) {
        // The cast holds only because the runtime maps this layout resource to a subclass of this
        // type; any other binding would throw ClassCastException.
        return (DateIntervalFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_date_interval_field, group, attachToParent, component);
    }
}

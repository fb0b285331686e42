/*
 * Abstract data binding for the pager holder layout that exposes its ViewPager. Each static method
 * delegates to DataBindingUtil, which creates or finds the layout's generated implementation and
 * returns it as this type.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import hu.gov.nav.szamlazo.R;

/** The content_view_pager_holder layout's views (the binding implementation is ContentViewPagerHolderBinding). */
public abstract class ViewPagerBinding extends ViewDataBinding {
    public final ViewPager viewPager;

    /**
     * The implementation finds the pager view first and passes it in here, so the final field is
     * set before any caller sees the binding.
     */
    protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * Inflates with no parent, so layout params from the XML root take effect only once the view
     * is added to a container.
     */
    public static ViewPagerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.content_view_pager_holder, null, false);
    }

    public static ViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.content_view_pager_holder, root, attachToRoot);
    }

    /**
     * DataBindingUtil.bind returns the binding already attached to this root, or creates one if
     * the view has none yet.
     */
    public static ViewPagerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Base class for mappers that create view bindings for the layouts they know.
 */
public abstract class BindingMapper {
    /**
     * Returns the layout id for the given tag.
     */
    public abstract int getLayoutId(String tag);

    /**
     * Creates the binding for a single root view.
     */
    public abstract ViewDataBinding createBinding(MarkerInterface component, View view, int layoutId);

    /**
     * Creates the binding for several root views.
     */
    public abstract ViewDataBinding createBindingFromViews(MarkerInterface component, View[] views, int layoutId);

    /**
     * Returns the mappers this one depends on; none by default.
     */
    public List<BindingMapper> getChildren() {
        return Collections.emptyList();
    }
}

/*
 * Inflates the news layout and finds its list and empty-state views by id a single time, keeping
 * them as fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import hu.gov.nav.szamlazo.R;

/** View binding of fragment_news: the list and the view shown when it is empty. */
public final class FragmentNewsBinding implements ViewBinding {
    private final View rootView;
    public final View emptyView;
    public final RecyclerView newsRecyclerView;

    private FragmentNewsBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an absent id, so either field may be null.
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.newsRecyclerView = rootView.findViewById(R.id.newsRecyclerView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true and parent is non-null, LayoutInflater returns the parent, so
     * rootView then refers to the parent and the lookups search its subtree.
     */
    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentNewsBinding(inflater.inflate(R.layout.fragment_news, parent, attachToParent));
    }
}

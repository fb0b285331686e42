package app.core;

import android.view.View;

public class ViewTreeOwners {

    /**
     * Sets the owner for the given {@code view} by storing it as a view tag.
     *
     * @param view the {@link View} for which the {@code owner} should be set
     */
    public static void setViewModelStoreOwner(View view,
            ResultProvider2 owner) {
        // Keyed by a resource id, so it does not collide with the view's plain tag.
        view.setTag(LifecycleIds.view_tree_view_model_store_owner, owner);
    }

}

/*
 * Declares callbacks for when a view is shown, hidden or clicked, each receiving that View.
 */
package app.core;

import android.view.View;

public interface ViewListener {

    void onViewShown(View view);

    void onViewHidden(View view);

    void onViewClicked(View view);
}

/*
 * Declares one method returning the View that an implementer exposes.
 */
package app.core;

import android.view.View;

public interface ViewProvider {

    public View getView();

}

/*
 * Activity lifecycle callbacks plus one extra method, onAppStart, that implementers must supply.
 */
package app.core;

import android.app.Application;

public interface LifecycleListener extends Application.ActivityLifecycleCallbacks
{
    void onAppStart();
}

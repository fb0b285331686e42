/*
 * NavController subclass that overrides four inherited methods only to mark them final, each
 * passing its argument unchanged to the superclass. The constructor just forwards the Context, so
 * behavior matches NavController except that these methods cannot be overridden further.
 */
package app.core;

import android.content.Context;

import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavController;

public class AppNavController extends NavController
{

    @Override
    public final void F(NavigatorRegistry navigatorRegistry) {
        super.F(navigatorRegistry);
    }

    @Override
    public final void G(OnBackPressedDispatcher callback) {
        super.G(callback);
    }

    @Override
    public final void H(ViewModelStore store) {
        super.H(store);
    }

    @Override
    public final void c(boolean enabled) {
        super.c(enabled);
    }

    public AppNavController(Context context) {
        super(context);
    }
}

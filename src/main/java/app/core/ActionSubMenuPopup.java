package app.core;

import android.content.Context;

import androidx.appcompat.view.menu.e;
import androidx.appcompat.view.menu.g;
import androidx.appcompat.view.menu.l;

/**
 * Submenu popup built from a menu and one of its items.
 */
public class ActionSubMenuPopup extends l {
    public ActionSubMenuPopup(Context context, bh1 menu, g item) {
        super(context, menu, item);
    }

    // Passes the change on to the parent menu as well.
    @Override
    public void M(boolean changed) {
        super.M(changed);
        ((e) i0()).M(changed);
    }
}

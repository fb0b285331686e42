/*
 * Declares an interface that adds no members to Android's Menu.
 */
package app.core;

import android.view.Menu;

public interface AppMenu extends Menu {

}

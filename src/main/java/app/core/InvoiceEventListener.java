/*
 * Listener with paired attach/detach, start/stop and select/deselect callbacks; each receives the
 * NavigatorRegistry involved, on top of NavigationListener.
 */
package app.core;

public interface InvoiceEventListener extends NavigationListener {

    void onAttach(NavigatorRegistry registry);

    void onDetach(NavigatorRegistry registry);

    void onStart(NavigatorRegistry registry);

    void onStop(NavigatorRegistry registry);

    void onSelected(NavigatorRegistry registry);

    void onDeselected(NavigatorRegistry registry);
}

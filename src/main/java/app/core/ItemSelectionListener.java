/*
 * Callback interface whose single method receives a selected ItemKind.
 */
package app.core;

public interface ItemSelectionListener {
    void onItemSelected(ItemKind item);
}

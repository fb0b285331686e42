/*
 * Callbacks that report an item moving or swapping between two positions.
 */
package app.core;

public interface ItemPositionListener {
    void onPositionChanged(int fromPosition, int toPosition);

    void onPositionSwapped(int fromPosition, int toPosition);
}

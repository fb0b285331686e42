/*
 * Callback with one method that receives two int values.
 */
package app.core;

public interface ItemRangeListener {
    void onRange(int i, int j);
}

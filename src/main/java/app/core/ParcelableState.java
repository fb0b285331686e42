/*
 * Interface for objects whose state can be read and restored as a single Parcelable.
 */
package app.core;

import android.os.Parcelable;

public interface ParcelableState {
    Parcelable getParcelable();
    void setParcelable(Parcelable parcelable);
}

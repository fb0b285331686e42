/*
 * Parcelable creator that wraps a strong binder read from the parcel in a new messaging object,
 * and allocates typed arrays of that class.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class CloudMessageCreator implements Parcelable.Creator {
    public CloudMessageCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        return new com.google.android.gms.cloudmessaging.c(parcel.readStrongBinder());
    }

    public final Object[] newArray(int size) {
        return new com.google.android.gms.cloudmessaging.c[size];
    }
}

package app.core;

import android.os.Parcelable;

/**
 * Base Parcelable whose contents need no special marshalling flags.
 */
public abstract class BaseParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}

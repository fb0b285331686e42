/*
 * Parcelable result of an activity call that carries a request code, a result code and an optional
 * Intent, and maps itself to a Status through e(). writeToParcel writes the three values as
 * safe-parcel fields 1 to 3, which the yg3 creator reads back.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ActivityResult extends AbstractSafeParcelable implements se2 {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new yg3();

    public final int requestCode;

    public int resultCode;

    public Intent data;

    /**
     * Gives request code 2, result code 0 and no data, so e() reports Status.i.
     */
    public ActivityResult() {
        this(0, null);
    }

    // The request code is always 2; the given result code and data are kept.
    public ActivityResult(int resultCode, Intent data) {
        this(2, resultCode, data);
    }

    public ActivityResult(int requestCode,
                          int resultCode,
                          Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status e() {
        // Only result code 0 maps to Status.i; any other value, negative ones included, gives
        // Status.k.
        if (resultCode == 0) {
            return Status.i;
        }
        return Status.k;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.requestCode);
        SafeParcelWriter.writeInt(dest, 2, this.resultCode);
        // With the last argument false, a null data Intent is left out of the parcel instead of
        // being written as an empty field.
        SafeParcelWriter.writeParcelable(dest, 3, this.data, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, dataPosition);
    }
}

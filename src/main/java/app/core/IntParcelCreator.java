/*
 * Parcelable creator that rebuilds an IntParcel from a SafeParcel-encoded Parcel, reading field 1
 * as an int and skipping every other field.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelCreator implements
        Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intData = 0;
        // Reads headers until the object's end position; if field 1 repeats, the last value wins,
        // and if absent the value stays 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            intData = SafeParcelReader.readInt(parcel, header);
        }
        // Throws if the parcel position does not match the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntParcel(intData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntParcel[size];
    }
}

/*
 * Rebuilds a ParcelValue from a safe-parcel encoded Parcel by reading field headers until the
 * object's end position. Fields 2, 3, 4 and 6 are read as ints and field 5 as a long. Any other
 * field id is skipped, so unknown fields are tolerated. Fields missing from the parcel keep their
 * zero defaults.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class ValueParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops, and the loop reads only up to
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field6 = 0;
        long field5 = 0;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;

                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;

                case 4:
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;

                case 5:
                    field5 = SafeParcelReader.readLong(parcel, header);
                    break;

                case 6:
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails if reading did not stop exactly at end, so malformed data is rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order 2, 3, 4, 5, 6, which puts the long fourth.
        return new ParcelValue(field2, field3, field4, field5, field6);
    }

    @Override
    public Object[] newArray(int newSize) {
        return new ParcelValue[newSize];
    }
}

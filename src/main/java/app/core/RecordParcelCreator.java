/*
 * Rebuilds a ParcelRecord from a parcel in the SafeParcelReader field format: the object header
 * gives the end position, then each field header's id selects which of seven values to read until
 * that end. Values missing from the parcel keep their defaults of 0, false or null.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RecordParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends, and the loop
        // stops there.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        long secondLong = 0L;
        long firstLong = 0L;
        boolean flag = false;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    // Ids outside 1 to 7 are skipped using the size in their header, which keeps
                    // the reader aligned on the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 2: {
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 4: {
                    firstText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    secondText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 6: {
                    thirdText = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 7: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
            }
        }
        // ensureAtEnd checks that the reads consumed exactly the object's data.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 1 to 7 in order.
        return new ParcelRecord(firstLong, secondLong, flag, firstText, secondText, thirdText, bundle);
    }

    @Override
    public final Object[] newArray(final int i) {
        // Creates a typed ParcelRecord array of length i for reading arrays of records.
        return new ParcelRecord[i];
    }
}

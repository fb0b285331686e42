/*
 * Parcelable.Creator that rebuilds Details objects from a parcel in SafeParcel layout and
 * allocates Details arrays. createFromParcel walks the field headers up to the end offset returned
 * by the object header. It stores the value of each known field id in a local variable, then
 * passes all eight locals to the Details constructor.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class DetailsParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0 for the primitives and null for the
        // rest.
        int intValue = 0;
        long longValue = 0;
        String firstString = null;
        Long boxedLong = null;
        Float boxedFloat = null;
        String secondString = null;
        String thirdString = null;
        Double boxedDouble = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids follow the order of the constructor arguments, 1 through 8, so id 2 is the
            // first string and id 3 is the long.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    boxedLong = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    boxedFloat = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 6:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    boxedDouble = SafeParcelReader.readDoubleObject(parcel, header);
                    break;

                default:
                    // Unknown ids are skipped using their header, so a parcel with extra fields
                    // can still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Throws if reading stopped anywhere other than the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Details(intValue, firstString, longValue, boxedLong, boxedFloat, secondString, thirdString, boxedDouble);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Details[size];
    }
}

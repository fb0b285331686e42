package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class DetailsParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops. Fields are read by id until that position.
        int end = ParcelHelper.validateObjectHeader(parcel);
        int intValue = 0;
        long longValue = 0;
        String firstString = null;
        Long boxedLong = null;
        Float boxedFloat = null;
        String secondString = null;
        String thirdString = null;
        Double boxedDouble = null;

        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            // Ids 1 to 8 fill the locals. Unknown ids are skipped so extra fields do not break
            // reading. Absent fields keep 0 or null.
            switch (ParcelHelper.getFieldId(header)) {
                case 1:
                    intValue = ParcelHelper.readInt(parcel, header);
                    break;
                case 2:
                    firstString = ParcelHelper.readString(parcel, header);
                    break;
                case 3:
                    longValue = ParcelHelper.readLong(parcel, header);
                    break;
                case 4:
                    boxedLong = ParcelHelper.readLongObject(parcel, header);
                    break;
                case 5:
                    boxedFloat = ParcelHelper.readFloatObject(parcel, header);
                    break;
                case 6:
                    secondString = ParcelHelper.readString(parcel, header);
                    break;
                case 7:
                    thirdString = ParcelHelper.readString(parcel, header);
                    break;
                case 8:
                    boxedDouble = ParcelHelper.readDoubleObject(parcel, header);
                    break;

                default:
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Checks that reading stopped exactly at end.
        ParcelHelper.ensureAtEnd(parcel, end);
        // The arguments follow field id order, 1 through 8.
        return new Details(intValue, firstString, longValue, boxedLong, boxedFloat, secondString, thirdString, boxedDouble);
    }

    @Override
    public final Object[] newArray(int size) {
        // Used when reading Parcelable arrays. The slots start as null.
        return new Details[size];
    }
}

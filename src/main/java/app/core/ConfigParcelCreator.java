/*
 * Rebuilds a ConfigValues.Values from a SafeParcel-format Parcel. createFromParcel reads the
 * object header to learn where the object ends, then loops over field headers until it reaches
 * that position. Field ids 2 to 7 are ints, 8 is a boolean and 9 is a string; any other id is
 * skipped. Fields absent from the parcel keep their defaults of 0, false or null, so a parcel with
 * only field 3 set to 5 yields Values(0, 5, 0, 0, 0, 0, false, null).
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z = false;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        // Unknown ids are skipped rather than rejected, so parcels written with extra fields can
        // still be read.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readFieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readFieldHeader)) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 4:
                    i3 = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 5:
                    i4 = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 6:
                    i5 = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 7:
                    i6 = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 8:
                    z = SafeParcelReader.readBoolean(parcel, readFieldHeader);
                    break;
                case 9:
                    str = SafeParcelReader.createString(parcel, readFieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // Checks that the read position landed exactly on the end computed from the header, so a
        // malformed field length shows up here.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Passes the values in field-id order: 2 through 7, then 8, then 9.
        return new ConfigValues.Values(i, i2, i3, i4, i5, i6, z, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConfigValues.Values[i];
    }
}

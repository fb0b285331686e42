package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z = false;
        int validateObjectHeader = ParcelHelper.beginObjectHeader(parcel);
        String str = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readFieldHeader = ParcelHelper.readFieldHeader(parcel);
            switch (ParcelHelper.getFieldId(readFieldHeader)) {
                case 2:
                    i = ParcelHelper.readInt(parcel, readFieldHeader);
                    break;
                case 3:
                    i2 = ParcelHelper.readInt(parcel, readFieldHeader);
                    break;
                case 4:
                    i3 = ParcelHelper.readInt(parcel, readFieldHeader);
                    break;
                case 5:
                    i4 = ParcelHelper.readInt(parcel, readFieldHeader);
                    break;
                case 6:
                    i5 = ParcelHelper.readInt(parcel, readFieldHeader);
                    break;
                case 7:
                    i6 = ParcelHelper.readInt(parcel, readFieldHeader);
                    break;
                case 8:
                    z = ParcelHelper.readBoolean(parcel, readFieldHeader);
                    break;
                case 9:
                    str = ParcelHelper.readString(parcel, readFieldHeader);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        ParcelHelper.finishObjectHeader(parcel, validateObjectHeader);
        return new ConfigValues.Values(i, i2, i3, i4, i5, i6, z, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConfigValues.Values[i];
    }
}

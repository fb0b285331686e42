package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelCreator implements
        Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Headers whose l value is not 1 are passed to y and skipped. intData stays 0 unless a
        // header with l value 1 appears, and the last such header wins.
        int end = ParcelHelper.z(parcel);
        int intData = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.s(parcel);
            if (ParcelHelper.l(header) != 1) {
                ParcelHelper.y(parcel, header);
                continue;
            }
            intData = ParcelHelper.u(parcel, header);
        }
        ParcelHelper.k(parcel, end);
        return new IntParcel(intData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntParcel[size];
    }
}

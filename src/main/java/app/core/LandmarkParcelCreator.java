package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class LandmarkParcelCreator
        implements Parcelable.Creator
{

    public LandmarkParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int z = ParcelHelper.validateObjectHeader(parcel);
        float x = 0.0F;
        float v = 0.0F;
        int u = 0;
        int i = 0;

        while(parcel.dataPosition() < z) {
            int s = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(s)) {
                default:
                    ParcelHelper.skipUnknownField(parcel, s);
                    break;
                case 4:
                    i = ParcelHelper.readInt(parcel, s);
                    break;
                case 3:
                    x = ParcelHelper.readFloat(parcel, s);
                    break;
                case 2:
                    v = ParcelHelper.readFloat(parcel, s);
                    break;
                case 1:
                    u = ParcelHelper.readInt(parcel, s);
            }
        }

        ParcelHelper.ensureAtEnd(parcel, z);
        return new LandmarkParcel(u, v, x, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LandmarkParcel[i];
    }
}

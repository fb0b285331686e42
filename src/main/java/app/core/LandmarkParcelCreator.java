/*
 * Rebuilds LandmarkParcel objects from an Android Parcel in SafeParcel format: it reads tagged
 * fields up to the object's end and passes them to the constructor, while newArray supplies typed
 * arrays for the Parcelable framework.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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
        // validateObjectHeader returns the end offset of this object; any field absent from the
        // parcel keeps its zero default.
        int z = SafeParcelReader.validateObjectHeader(parcel);
        float x = 0.0F;
        float v = 0.0F;
        int u = 0;
        int i = 0;

        while(parcel.dataPosition() < z) {
            int s = SafeParcelReader.readHeader(parcel);
            // Field ids 1 to 4 become constructor arguments u, v, x, i in that order; unknown ids
            // are skipped rather than failing the read.
            switch (SafeParcelReader.getFieldId(s)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, s);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(parcel, s);
                    break;
                case 3:
                    x = SafeParcelReader.readFloat(parcel, s);
                    break;
                case 2:
                    v = SafeParcelReader.readFloat(parcel, s);
                    break;
                case 1:
                    u = SafeParcelReader.readInt(parcel, s);
            }
        }

        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, z);
        return new LandmarkParcel(u, v, x, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LandmarkParcel[i];
    }
}

/*
 * Rebuilds a Status from a Parcel written in the SafeParcel layout, as its Parcelable.Creator.
 * createFromParcel reads tagged fields until the object's end position. It keeps the status code,
 * message, pending intent and version code, and skips every other tag. Fields that are absent keep
 * their defaults of 0 or null.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/** Implementation of {@link Parcelable.Creator} which is used to build {@link Status} from the parcel. */
public final class StatusCreator implements Parcelable.Creator {
    /** Creates a {@link Status} from the {@link Parcel}. */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String statusMessage = null;
        int versionCode = 0;
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        // Each field starts with a header holding its id, which picks the branch below.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;

                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;

                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;

                default:
                    // Unknown ids are skipped by their encoded length, so extra fields do not
                    // break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end and did not run past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Status(versionCode, statusCode, statusMessage, pendingIntent);
    }

    /** Creates an array of {@link Status} of the given size. */
    @Override
    public Object[] newArray(int size) {
        return new Status[size];
    }
}

/*
 * Writes a Firebase RemoteMessage to a Parcel as a SafeParcel object whose only field, id 2, is
 * the message bundle, and rebuilds the message from such a parcel.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class RemoteMessageCreator implements Parcelable.Creator<com.google.firebase.messaging.RemoteMessage> {
    public static void writeToParcel(com.google.firebase.messaging.RemoteMessage message, Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 2 must match the id that createFromParcel looks for.
        SafeParcelWriter.writeBundle(parcel, 2, message.bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public com.google.firebase.messaging.RemoteMessage createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unknown field ids are skipped, so extra fields do not break reading; with no field 2
            // the bundle stays null, and a repeated field 2 keeps the last value.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new com.google.firebase.messaging.RemoteMessage(bundle);
    }

    @Override
    public com.google.firebase.messaging.RemoteMessage[] newArray(int size) {
        return new com.google.firebase.messaging.RemoteMessage[size];
    }
}

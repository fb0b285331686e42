/*
 * Writes a version code and an ni3 payload as safe-parcel fields 1 and 2, which the bi3 creator
 * reads back.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding a version code and an {@link ni3} payload.
 */
public final class ResultWithPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultWithPayload> CREATOR = new bi3();

    public final int versionCode;

    public final ni3 payload;

    /**
     * New instances get version code 1.
     */
    public ResultWithPayload(ni3 payload) {
        this(1, payload);
    }

    public ResultWithPayload(int versionCode, ni3 payload) {
        this.versionCode = versionCode;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        // With the last argument false, a null payload leaves field 2 out of the parcel.
        SafeParcelWriter.writeParcelable(dest, 2, this.payload, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, dataPosition);
    }
}

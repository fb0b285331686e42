package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding a version code and an {@link ni3} payload.
 */
public final class ResultWithPayload extends a0 {
    public static final Parcelable.Creator<ResultWithPayload> CREATOR = new bi3();

    public final int versionCode;

    public final ni3 payload;

    /**
     * Uses versionCode 1.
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
        // versionCode is written with id 1 and payload with id 2; changing an id changes the
        // parcel layout.
        int dataPosition = qg2.a(dest);
        qg2.m(dest, 1, this.versionCode);
        qg2.q(dest, 2, this.payload, flags, false);
        qg2.b(dest, dataPosition);
    }
}

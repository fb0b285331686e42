package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeRequest extends SafeParcelableBase {

    public static final Parcelable.Creator<ScopeRequest> CREATOR = new ScopeRequestCreator();

    public final int versionCode;

    public final int typeCode;

    public final int sizeCode;

    @Deprecated()
    public final Scope[] scopes;

    public ScopeRequest(int versionCode, int typeCode, int sizeCode, Scope[] scopes) {
        this.versionCode = versionCode;
        this.typeCode = typeCode;
        this.sizeCode = sizeCode;
        this.scopes = scopes;
    }

    public ScopeRequest(int typeCode, int sizeCode, Scope[] scopes) {
        this(1 /* versionCode */, typeCode, sizeCode, null /* scopes */);
    }

    /**
     * @param parcel a Parcel object where the data should be written
     * @param flags  Additional flags about how the object should be written.
     *               May be 0 or {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 4 are the keys a reader uses to match values, so they must stay stable
        // when fields are added.
        var begin = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, typeCode);
        SafeParcelWriter.writeInt(parcel, 3, sizeCode);
        SafeParcelWriter.writeTypedArray(parcel, 4, this.scopes, flags, false);
        // Must come after every field write; it closes the header opened at begin.
        SafeParcelWriter.finishObjectHeader(parcel, begin);
    }

}

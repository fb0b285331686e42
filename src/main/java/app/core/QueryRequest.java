/*
 * Parcelable request that holds a name, a wrapped parameter bundle, an origin and a timestamp.
 * writeToParcel writes them under SafeParcelWriter field ids 2 to 5, and CREATOR supplies the
 * matching reader. The copy constructor reuses another request's name, params and origin and
 * replaces only the timestamp.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class QueryRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<QueryRequest> CREATOR = new QueryRequestCreator();

    public final String name;

    public final BundleWrapper params;

    public final String origin;

    public final long timestamp;

    public QueryRequest(String str, BundleWrapper bundleWrapper, String str2, long j) {
        this.name = str;
        this.params = bundleWrapper;
        this.origin = str2;
        this.timestamp = j;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.params);
        // Presizes the builder: 21 is the combined length of "origin=", ",name=" and ",params=" (7
        // + 6 + 8). String.valueOf gives "null" for null fields, matching what append writes.
        int n = String.valueOf(origin).length() + 21 + String.valueOf(name).length();
        StringBuilder sb = new StringBuilder(n + valueOf.length());
        sb.append("origin=");
        sb.append(origin);
        sb.append(",name=");
        sb.append(name);
        sb.append(",params=");
        sb.append(valueOf);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader reserves a size header that finishObjectHeader fills in once every
        // field is written. The ids 2 to 5 identify each value within the parcel.
        int a2 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.params, i, false);
        SafeParcelWriter.writeString(parcel, 4, this.origin, false);
        SafeParcelWriter.writeLong(parcel, 5, this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, a2);
    }

    /**
     * checkNotNull rejects a null source before any field is copied.
     */
    public QueryRequest(QueryRequest queryRequest, long j) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(queryRequest);
        this.name = queryRequest.name;
        this.params = queryRequest.params;
        this.origin = queryRequest.origin;
        this.timestamp = j;
    }
}

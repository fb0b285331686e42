/*
 * Parcelable holder for a version code, a raw binder, a Connection and two flags, written as
 * SafeParcel fields 1 to 5. getBinder wraps the raw binder in a BinderService proxy on each call.
 * equals compares the connection and those proxies and ignores versionCode and both flags.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBinderHolder extends BaseParcelable {
	public static final Parcelable.Creator< ParcelableBinderHolder> CREATOR = new  BinderHolderCreator();
	public final int versionCode;
	public IBinder binder;
	public Connection connection;
	public boolean success;
	public boolean cancelled;

		public ParcelableBinderHolder(int versionCode, IBinder binder, Connection connection, boolean success, boolean cancelled) {
		this.versionCode = versionCode;
		this.binder = binder;
		this.connection = connection;
		this.success = success;
		this.cancelled = cancelled;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof  ParcelableBinderHolder)) {
			return false;
		}
		 ParcelableBinderHolder other = ( ParcelableBinderHolder) obj;
		// connection must be non-null on this side; binders are compared after getBinder, so two
		// null binders count as equal.
		return this.connection.equals(other.connection) && ObjectUtils.equal(getBinder(), other.getBinder());
	}

	public final BinderService getBinder() {
		IBinder iBinder = this.binder;
		if (iBinder == null) {
			return null;
		}
		return BinderService.Stub.asInterface(iBinder);
	}

	public final Connection getConnection() {
		return this.connection;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// finishObjectHeader completes this header with the length written in between, so every
		// field write must stay between the two calls.
		int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
		// With false, a null binder is left out of the parcel instead of being written as null.
		SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
		SafeParcelWriter.writeParcelable(parcel, 3, this.connection, i, false);
		SafeParcelWriter.writeBoolean(parcel, 4, this.success);
		SafeParcelWriter.writeBoolean(parcel, 5, this.cancelled);
		SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
	}
}

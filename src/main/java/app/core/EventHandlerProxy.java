/*
 * Binder client stub. onEvent writes origin, name, the Bundle and the timestamp in that order and
 * sends them one-way with code 1, expecting no reply. getVersion sends an empty request with code
 * 2 and reads one int from the reply before recycling it.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BinderProxy implements EventHandler {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(origin);
        newRequestParcel.writeString(name);
        ParcelWriter.writeTypedObject(newRequestParcel, params);
        newRequestParcel.writeLong(timestamp);
        transactOneway(1, newRequestParcel);
    }

    @Override
    public final int getVersion() {
        Parcel transactForReply = transactForReply(2, newRequestParcel());
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }
}

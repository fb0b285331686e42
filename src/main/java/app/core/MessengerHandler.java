/*
 * Handler bound to the given Looper that passes each incoming Message, together with the client it
 * was built with, to that client class's static h method.
 */
package app.core;

import android.os.Looper;
import android.os.Message;

public final class MessengerHandler extends MessageHandler {
    public final com.google.android.gms.cloudmessaging.b client;

    public MessengerHandler(com.google.android.gms.cloudmessaging.b client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        com.google.android.gms.cloudmessaging.b.h(this.client, message);
    }
}

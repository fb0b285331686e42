/*
 * Callback contract notified when a connection is established, with an optional hint bundle, or
 * suspended with a cause code.
 */
package app.core;

import android.os.Bundle;

public interface ConnectionCallbacks {

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);

}

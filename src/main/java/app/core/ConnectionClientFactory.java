/*
 * Client builder for the Google Play services Api framework. buildClient ignores the options
 * object and returns a new ConnectionClient bound to the given context, looper, client settings
 * and both connection listeners, so each call yields a separate client.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ConnectionClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new ConnectionClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}

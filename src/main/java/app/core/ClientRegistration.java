/*
 * Immutable holder that groups a holder object, a request code and an API client, all set once in
 * the constructor.
 */
package app.core;

public final class ClientRegistration
{
    public final com.google.android.gms.common.api.c<?> apiClient;
    
    public final com.google.android.gms.common.api.internal.e holder;
    
    public final int requestCode;
    
    public ClientRegistration(com.google.android.gms.common.api.internal.e holder, int requestCode, com.google.android.gms.common.api.c<?> apiClient) {
        this.holder = holder;
        this.requestCode = requestCode;
        this.apiClient = apiClient;
    }
}

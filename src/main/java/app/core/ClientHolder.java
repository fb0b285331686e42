/*
 * Holds the process-wide AppService, which starts as a DefaultAppService and is replaced by
 * assigning the public volatile field, so other threads see the change.
 */
package app.core;

public final class ClientHolder {

    public static volatile AppService instance = new DefaultAppService(null);

    public static AppService getInstance() {
        return instance;
    }
}

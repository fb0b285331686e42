/*
 * Adapts a network error callback to NetworkService. onError drops the URL and headers and passes
 * the status code, throwable, body bytes and stored tag to handleResponse.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class NetworkErrorHandler implements NetworkCallback {

    public final NetworkService service;
    public final String tag;

    public NetworkErrorHandler(NetworkService service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    @Override
    public final void onError(String url, int statusCode, Throwable throwable, byte[] bytes, Map<String, List<String>> headers) {
        service.handleResponse(statusCode, throwable, bytes, tag);
    }
}

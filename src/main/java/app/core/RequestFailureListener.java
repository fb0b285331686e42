/*
 * Callback for a failed request, given its endpoint, status code, error, raw response body and
 * response headers.
 */
package app.core;

import java.util.List;
import java.util.Map;

public interface RequestFailureListener {

    void onRequestFailed(String endpoint, int statusCode, Throwable error,
                         byte[] response,
                         Map<String, List<String>> headerField);
}

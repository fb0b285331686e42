package app.core;

import java.util.Map;

public class RequestFactory {

    /**
     * Creates request details from the given method, address and parameters.
     *
     * @param httpMethod  The HTTP method of the request.
     * @param uri         The address of the request.
     * @param requestMap  The map of parameters sent with the request.
     * @return            New {@link RequestDetails} object.
     */
    public RequestDetails createDetails(HttpMethod httpMethod, String uri, Map<String, String> requestMap) {
        // The arguments pass through without any checks, and a new RequestDetails is created on
        // every call.
        return new RequestDetails(httpMethod, uri, requestMap);
    }

}

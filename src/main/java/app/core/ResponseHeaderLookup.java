/*
 * Resolves a string from a two-level map: the outer key is the URL's string form and the inner key
 * is the parameter name, optionally prefixed. A null URL or a URL with no entry yields null.
 */
package app.core;

import android.net.Uri;

import java.util.Map;

import javax.annotation.Nullable;

/** Looks up string values in a map keyed by URL, optionally prefixing the requested key. */
public final class ResponseHeaderLookup {
  public ResponseHeaderLookup(Map<String, Map<String, String>> headers) {
    this.headers = headers;
  }

  @Nullable
  public final String getHeader(
      @Nullable Uri url,
      @Nullable String userAgentHeader,
      @Nullable String headerPrefix,
      String requestParameterName) {
    if (url == null) {
      return null;
    }
    String stringUrl = url.toString();
    Map<String, String> headers = this.headers.get(stringUrl);
    if (headers == null) {
      return null;
    }
    if (headerPrefix != null) {
      // For example, prefix "x-" and name "id" look up "x-id"; String.valueOf turns a null name
      // into "null" before joining.
      requestParameterName = headerPrefix.concat(String.valueOf(requestParameterName));
    }
    return headers.get(requestParameterName);
  }

  public final Map<String, Map<String, String>> headers;
}

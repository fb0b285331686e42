/*
 * Memoizes one content URI per path under the phenotype provider authority. The method is
 * synchronized because ArrayMap is not thread-safe. Uri.encode escapes the path, slashes included,
 * so the path forms a single segment.
 */
package app.core;

import androidx.collection.ArrayMap;
import android.net.Uri;

public final class PhenotypeUriCache {

  public static final ArrayMap<String, Uri> cache = new ArrayMap<>();

  public static synchronized Uri getPhenotypeUri(String path) {
    Uri uri = cache.get(path);
    if (uri == null) {
      String encodedPath = Uri.encode(path);
      uri = Uri.parse(new StringBuilder(String.valueOf(encodedPath).length() + 42).append("content://com.google.android.gms.phenotype/").append(encodedPath).toString());
      cache.put(path, uri);
    }
    return uri;
  }

}

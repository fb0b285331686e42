/*
 * Holds a URL and opens a new connection to it on each openConnection call; toString returns the
 * URL's string form.
 */
package app.core;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class UrlConnector {

  public final URL url;

  public UrlConnector(URL url) {
    this.url = url;
  }

  public URLConnection openConnection() throws IOException {
    return url.openConnection();
  }

  @Override
  public String toString() {
    return url.toString();
  }
}

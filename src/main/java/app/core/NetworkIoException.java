/*
 * IOException subtype with no added members, caught by any IOException handler.
 */
package app.core;

import java.io.IOException;

public final class NetworkIoException extends IOException {
}

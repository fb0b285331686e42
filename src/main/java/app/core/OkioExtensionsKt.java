/*
 * Static helpers that each forward their single argument to ll1 or kl1 and return the result
 * unchanged. The two buffer methods go through ll1; the socket, file, stream and assertion helpers
 * go through kl1.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class OkioExtensionsKt {
    public static final db bufferSource(bm2 wrapped) {
        return ll1.a(wrapped);
    }

    public static final eb bufferSink(tm2 wrapped) {
        return ll1.b(wrapped);
    }

    public static final boolean isAndroidGetsocknameError(AssertionError assertionError) {
        return kl1.a(assertionError);
    }

    /**
     * Declares IOException, so callers must handle whatever kl1.b throws; sinkFromSocket does the
     * same for kl1.e.
     */
    public static final bm2 sourceFromSocket(Socket socket) throws IOException {
        return kl1.b(socket);
    }

    public static final tm2 sinkFromFile(File file) {
        return kl1.c(file);
    }

    public static final tm2 sinkFromStream(InputStream inputStream) {
        return kl1.d(inputStream);
    }

    public static final tm2 sinkFromSocket(Socket socket) throws IOException {
        return kl1.e(socket);
    }
}

/*
 * Callback contract for per-stream events keyed by an int stream id: request headers, response
 * headers, body data and stream reset. NO_OP holds a NoOpListener that rejects null arguments
 * through Kotlin's Intrinsics checks. It returns true from each boolean callback and does nothing
 * on reset.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public interface StreamListener {
    boolean onRequestHeaders(int streamId, List<Header2> requestHeaders);
    boolean onResponseHeaders(int streamId, List<Header2> responseHeaders, boolean inFinished);
    boolean onData(int streamId, BufferSource source, int byteCount, boolean inFinished);
    void onRstStream(int streamId, ErrorCode errorCode);

    /**
     * Interface fields are implicitly static final, so NO_OP is created once when StreamListener
     * is initialized and is shared by every user.
     */
    StreamListener NO_OP = createNoOp();

    static StreamListener createNoOp() {
        // the companion instance is created and discarded
        new Companion(null);
        return new Companion.NoOpListener();
    }

    final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final class NoOpListener implements StreamListener {
            @Override
            public boolean onRequestHeaders(int streamId, List<Header2> requestHeaders) {
                // checkParameterIsNotNull throws when the list is null, which matches a non-null
                // Kotlin parameter contract.
                Intrinsics.checkParameterIsNotNull(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public boolean onResponseHeaders(int streamId, List<Header2> responseHeaders, boolean inFinished) {
                Intrinsics.checkParameterIsNotNull(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public boolean onData(int streamId, BufferSource source, int byteCount, boolean inFinished) {
                Intrinsics.checkParameterIsNotNull(source, "source");
                // Skipping byteCount bytes consumes the incoming data, so it is discarded rather
                // than left unread in source.
                source.skip(byteCount);
                return true;
            }

            @Override
            public void onRstStream(int streamId, ErrorCode errorCode) {
                Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
            }
        }
    }
}

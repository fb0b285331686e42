package app.core;

import okio.Segment;
import kotlin.jvm.internal.Intrinsics;

/**
 * A shared pool of empty segments.
 * <p>
 * The policy of recycling segments makes sure the consumption of memory stays on limitations.
 */
public final class SegmentPool {

    /**
     * The maximum number of bytes to pool.
     */
    public static final long MAX_SIZE = 64 * 1024; // 64 KiB.

    /**
     * Every pooled segment counts as 8192 bytes, so the 64 KiB cap holds at most 65536 / 8192 = 8
     * segments.
     */
    public static Segment head;
    public static long byteCount;

    public static final SegmentPool instance = new SegmentPool();

    /**
     * Only unlinked segments are accepted: both f and g must be null, otherwise this throws.
     * Segments with d set are never pooled.
     */
    public final void recycle(Segment segment) {
        Intrinsics.checkParameterIsNotNull(segment, "segment");
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (segment.shared) return; // This segment cannot be recycled.

        synchronized(this) {
            final long newByteCount = byteCount + 8192;
            if (newByteCount > MAX_SIZE) return; // Pool is full.
            byteCount = newByteCount;
            segment.next = head;
            segment.limit = 0;
            segment.pos = 0;
            head = segment;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Pops the head when the pool is non-empty; otherwise a new Segment is allocated outside the
     * lock.
     */
    public final Segment take() {
        synchronized(this) {
            Segment result = head;
            if (result != null) {
                SegmentPool.head = result.next;
                // The returned segment leaves unlinked, as recycle later expects.
                result.next = null;
                byteCount -= 8192;
                return result;
            }
        }
        return new Segment();
    }
}

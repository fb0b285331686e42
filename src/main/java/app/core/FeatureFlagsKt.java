/*
 * Static entry points for reading flags. Each one forwards its arguments unchanged to hr2 or ir2
 * and returns the result, with no logic or caching here.
 */
package app.core;

public final class FeatureFlagsKt {
    public static final int readDefaultInt() {
        return hr2.a();
    }

    public static final int readIntFlag(String str, int i, int i2, int i3) {
        return ir2.a(str, i, i2, i3);
    }

    public static final long readLongFlag(String str, long j, long j2, long j3) {
        return ir2.b(str, j, j2, j3);
    }

    public static final String readStringFlag(String str) {
        return hr2.b(str);
    }

    public static final boolean readBooleanFlag(String str, boolean z) {
        return ir2.c(str, z);
    }

    /**
     * Default-argument variants. The mask int and the marker object reach ir2 as received, so the
     * defaults are applied there.
     */
    public static int readIntFlag$default(String str, int i, int i2, int i3, int i4, Object obj) {
        return ir2.d(str, i, i2, i3, i4, obj);
    }

    public static long readLongFlag$default(String str, long j, long j2, long j3, int i, Object obj) {
        return ir2.e(str, j, j2, j3, i, obj);
    }
}

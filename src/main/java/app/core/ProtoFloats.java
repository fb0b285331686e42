/*
 * Declares a value type of six float fields and an int bit field on top of xf4, with a nested
 * Builder, one shared default instance passed to xf4.m in the static block, and a parser created
 * on first request. The dispatch method j answers every request by operation code.
 */
package app.core;

final public class ProtoFloats extends xf4<ProtoFloats, ProtoFloats.Builder> implements kl4 {
    private int bitField;
    private float zzou;
    private float zzov;
    private float zzow;
    private float fourthValue;
    private float zzoy;
    private float sixthValue;
    private static final ProtoFloats DEFAULT_INSTANCE = new ProtoFloats();

    static {
        xf4.m(ProtoFloats.class, DEFAULT_INSTANCE);
    }

    public static ProtoFloats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int operation, Object first, Object second) {
        // operation is 1-based and translated through c34.a, so the case labels are the table's
        // values, not the raw code; values outside 1 to 7 throw UnsupportedOperationException.
        switch (c34.a[operation - 1]) {
            case 1:
                return new ProtoFloats();
            case 2:
                return new Builder(null);
            case 3:
                return xf4.l(DEFAULT_INSTANCE, "", new Object[]{"", "zzou", "zzov", "zzow", "", "zzoy", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked creation: the volatile parser field is reread under the class
                // lock so concurrent first calls build only one xf4.b.
                em4<ProtoFloats> protoParser = parser;
                if (protoParser == null) {
                    synchronized (ProtoFloats.class) {
                        protoParser = parser;
                        if (protoParser == null) {
                            protoParser = new xf4.b<>(DEFAULT_INSTANCE);
                            parser = protoParser;
                        }
                    }
                }
                return protoParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    final public static class Builder extends xf4.a<ProtoFloats, Builder> implements kl4 {
        public Builder() {
            super(ProtoFloats.getDefaultInstance());
        }

        public Builder(c34 marker) {
            this();
        }
    }

    private static volatile em4<ProtoFloats> parser;
}

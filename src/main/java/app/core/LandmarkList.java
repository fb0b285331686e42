/*
 * Protocol-buffer lite message whose generic operations all go through dynamicMethod: the
 * operation number minus one indexes ProtoMethodMap.ORDINALS, and the resulting case returns a new
 * instance, a new Builder, the message info, the shared default instance, the parser, the byte 1
 * or null, while any other case throws UnsupportedOperationException. The default instance is
 * registered with GeneratedMessageLite when the class loads.
 */
package app.core;

public final class LandmarkList extends GeneratedMessageLite<LandmarkList, LandmarkList.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<LandmarkList> PARSER;
    private static final LandmarkList DEFAULT_INSTANCE = new LandmarkList();
    private int zzamy;
    private ImageOptions zzaod;
    private long zzbel;
    private long zzbem;
    private int zzj;

	static {
        GeneratedMessageLite.registerDefaultInstance(LandmarkList.class, DEFAULT_INSTANCE);
    }

	public static LandmarkList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

	@Override
	public final Object dynamicMethod(int methodToInvoke, Object arg2, Object arg3) {
		switch (ProtoMethodMap.ORDINALS[methodToInvoke - 1]) {
			case 1:
				return new LandmarkList();
			case 2:
				return new Builder(null);
			case 3:
				Object[] objArr = new Object[6];
				objArr[0] = "";
				objArr[1] = "";
				objArr[2] = "";
				objArr[3] = Element.getVerifier();
				objArr[4] = "";
				objArr[5] = "";
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 4:
				return DEFAULT_INSTANCE;
			case 5:
				// Double-checked locking: the volatile PARSER is read without the lock, then read
				// again under the class lock, so racing threads store only one parser.
				Parser<LandmarkList> parser = PARSER;
				if (parser == null) {
					synchronized (LandmarkList.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			case 6:
				return (byte) 1;
			case 7:
				return null;
			default:
				throw new UnsupportedOperationException();
		}
	}

	public static final class Builder extends GeneratedMessageLite.Builder<LandmarkList, Builder> implements MessageLiteOrBuilder {
		public Builder() {
			super(LandmarkList.getDefaultInstance());
		}

		public Builder(ProtoMethodMap protoMethodMap) {
			this();
		}
	}
}

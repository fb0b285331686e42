/*
 * Defines a protobuf-lite message that holds an error number, three repeated code lists and a
 * timestamp, together with the ErrorCode enum that gives those codes names. The static block
 * builds the one default instance before any other member can use it. j answers the runtime's
 * requests by switching on an index looked up from the method number, returning a new message, a
 * new builder, message info, the shared default or a lazily built parser. Builder always starts
 * from that default instance.
 */
package app.core;

/**
 * Error report
 */
public final class ErrorReport extends GeneratedMessageLite<ErrorReport, ErrorReport.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Shared default, assigned exactly once in the static block below; getDefaultInstance, j and
     * Builder all return it or start from it.
     */
    private final static ErrorReport DEFAULT_INSTANCE;

    static {
        ErrorReport defaultInstance = new ErrorReport();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.o(ErrorReport.class, defaultInstance);
    }

    private static final Converter2<Integer, ErrorCode> rpcConverter =
            new RpcCodeConverter();
    private static final Converter2<Integer, ErrorCode> fileConverter =
            new FileCodeConverter();
    private static final Converter2<Integer, ErrorCode> dataConverter =
            new DataCodeConverter();
    private int bitField;
    private int errorNumber;
    private RepeatedIntList errorCodes = GeneratedMessageLite.s();
    private RepeatedIntList retryCodes = GeneratedMessageLite.s();
    private RepeatedIntList fileCodes = GeneratedMessageLite.s();
    private long timestamp;
    private static volatile Parser<ErrorReport> parser;

    public static ErrorReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int method, Object o, Object o2) {
        Object objects;
        // INDICES is read at method - 1, so method numbers start at 1; an index outside 1 to 7
        // reaches the default branch and throws.
        switch (MethodToInvokeTable.INDICES[method - 1]) {
            case 1 -> //NEW_MUTABLE_INSTANCE
                    objects = new ErrorReport();
            case 2 -> //NEW_BUILDER
                    objects = new ErrorReport.Builder(null);
            case 3 -> { //BUILD_MESSAGE_INFO
                Object[] entries = {"", "", "", ErrorCode.verifier(), "", ErrorCode.verifier(), "", ErrorCode.verifier(), ""};
                objects = GeneratedMessageLite.l(DEFAULT_INSTANCE,
                        "",
                        entries);
            }
            case 4 -> //GET_DEFAULT_INSTANCE
                    objects = DEFAULT_INSTANCE;
            case 5 -> { //GET_PARSER
                // Double-checked locking: the volatile field is read once without the lock, then
                // read again inside the class lock, so concurrent first callers create only one
                // parser.
                Parser<ErrorReport> value = parser;
                if (value == null) {
                    synchronized (ErrorReport.class) {
                        value = parser;
                        if (value == null) {
                            value = new GeneratedMessageLite.a<>(DEFAULT_INSTANCE);
                            parser = value;
                        }
                    }
                }
                objects = value;
            }
            case 6 -> //GET_MEMOIZED_IS_INITIALIZED
                    objects = (byte) 1;
            case 7 -> //SET_MEMOIZED_IS_INITIALIZED
                    objects = null;
            default -> throw new UnsupportedOperationException();

        }

        return objects;
    }

    public enum ErrorCode implements EnumLite {
        UNKNOWN_ERROR(0),
        NO_CONNECTION(1),
        RPC_ERROR(2),
        RPC_RETURNED_INVALID_RESULT(3),
        RPC_RETURNED_MALFORMED_RESULT(4),
        RPC_EXPONENTIAL_BACKOFF_FAILED(5),
        /**
         * Numbers jump from 5 to 10, so 6 to 9 have no constant, and forNumber maps them to null
         * like any other unlisted value.
         */
        DIRECTORY_CREATION_FAILED(10),
        FILE_WRITE_FAILED_DISK_FULL(11),
        FILE_WRITE_FAILED(12),
        FILE_READ_FAILED(13),
        FILE_READ_RETURNED_INVALID_DATA(14),
        FILE_READ_RETURNED_MALFORMED_DATA(15);

        static {
            new ErrorCodeMap();
        }

        public final int code;

        ErrorCode(int value) {
            code = value;
        }

        /**
         * Looks up a constant by its number; unlisted values such as 6, 9 or 16 yield null rather
         * than throwing, so callers must check the result.
         */
        public static ErrorCode forNumber(int value) {
            return switch (value) {
                default -> null;
                case 0 -> UNKNOWN_ERROR;
                case 1 -> NO_CONNECTION;
                case 2 -> RPC_ERROR;
                case 3 -> RPC_RETURNED_INVALID_RESULT;
                case 4 -> RPC_RETURNED_MALFORMED_RESULT;
                case 5 -> RPC_EXPONENTIAL_BACKOFF_FAILED;
                case 10 -> DIRECTORY_CREATION_FAILED;
                case 11 -> FILE_WRITE_FAILED_DISK_FULL;
                case 12 -> FILE_WRITE_FAILED;
                case 13 -> FILE_READ_FAILED;
                case 14 -> FILE_READ_RETURNED_INVALID_DATA;
                case 15 -> FILE_READ_RETURNED_MALFORMED_DATA;
            };
        }

        public static EnumVerifier verifier() {
            return ErrorCodeVerifier.INSTANCE;
        }

        /**
         * @return String human readable representation
         */
        @Override
        public final String toString() {
            // Produces text like <app.core.ErrorReport$ErrorCode@1a2b number=11
            // name=FILE_WRITE_FAILED_DISK_FULL>, with the identity hash in hex.
            return "<" + ErrorCode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + zzd() + " name=" + name() + '>';
        }

        /**
         * Returns the number given to the constructor, so for each listed constant
         * forNumber(c.zzd()) returns c.
         */
        @Override
        public final int zzd() {
            return code;
        }
    }

    public static final class Builder extends GeneratedMessageLite.b<ErrorReport, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ErrorReport.getDefaultInstance());
        }

        /**
         * j calls this with null; the argument is ignored and construction goes through the
         * no-argument constructor.
         */
        public Builder(MethodToInvokeTable table) {
            this();
        }


    }
}

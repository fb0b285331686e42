/*
 * Holds three int values that are set once at construction. A Builder collects the values through
 * chained setters and passes them, plus a fourth value, to the constructor. Builder fields start
 * at 0, so any value that was never set is 0 in the result.
 */
package app.core;

/**
 * Immutable holder of three int values, created through {@link Builder}.
 */
public class IntTriple {

    public final int mPriority;
    public final int mTag;
    public final int mAppId;

    /** The fourth value is accepted but not stored. */
    public IntTriple(int priority, int tag, int appId, int reserved) {
        mPriority = priority;
        mTag = tag;
        mAppId = appId;
    }

    public int getPriority() {
        return mPriority;
    }

    public int getTag() {
        return mTag;
    }

    public int getAppId() {
        return mAppId;
    }

    public static class Builder {
        public int mPriority;
        public int mTag;
        public int mAppId;
        /**
         * Set only through setReserved and otherwise only forwarded by build.
         */
        public int mReserved;

        public Builder setAppId(int appId) {
            this.mAppId = appId;
            return this;
        }

        public Builder setTag(int tag) {
            this.mTag = tag;
            return this;
        }

        public Builder setPriority(int priority) {
            this.mPriority = priority;
            return this;
        }

        public Builder setReserved(int reserved) {
            this.mReserved = reserved;
            return this;
        }

        /**
         * The argument order must match the constructor: priority, tag, appId, then the reserved
         * value. Swapping two of these ints would still compile without any error.
         */
        public IntTriple build() {
            return new IntTriple(
                    mPriority,
                    mTag,
                    mAppId,
                    mReserved
            );
        }
    }

}

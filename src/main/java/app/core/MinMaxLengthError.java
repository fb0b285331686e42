/*
 * Validation error that holds an integer message with optional minimum and maximum lengths, and is
 * compared and hashed by all three values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MinMaxLengthError extends ErrorBase {
    public final int value;

    public MinMaxLengthError(int message, Integer minLength, Integer maxLength) {
        // The message is also passed boxed to ErrorBase, with null as the second argument, and is
        // kept here in value.
        super(Integer.valueOf(message), null);
        this.value = message;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    public final Integer minLength;
    public final Integer maxLength;

    public Integer getMessage() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if ((MinMaxLengthError)this != other) {
            if (other instanceof MinMaxLengthError) {
                MinMaxLengthError error = (MinMaxLengthError)other;
                // Messages are compared as ints, while the lengths are compared null-safely, so
                // two null minimums count as equal.
                if (this.getMessage().intValue() == error.getMessage().intValue() && Intrinsics.areEqual(this.minLength, error.minLength) && Intrinsics.areEqual(this.maxLength, error.maxLength)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int messageHash = this.getMessage().hashCode();
        Integer length = this.minLength;
        int maxHash = 0;
        int minHash;
        if (length == null) {
            minHash = 0;
        } else {
            minHash = length.hashCode();
        }

        length = this.maxLength;
        if (length != null) {
            maxHash = length.hashCode();
        }

        // Example: message 7, no minimum and maximum 10 give (7 * 31 + 0) * 31 + 10 = 6737.
        return (messageHash * 31 + minHash) * 31 + maxHash;
    }

    @Override
    public String toString() {
        return "MinMaxLengthError(message=" + this.getMessage() + ", minLength=" + this.minLength + ", maxLength=" + this.maxLength + ')';
    }
}

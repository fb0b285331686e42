/*
 * Holds an error as an optional Integer message plus a required message string, with value
 * semantics. equals and hashCode both use the two fields, and the string must not be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage extends ErrorBase {
    public final Integer message;
    public final String messageString;

    public ErrorMessage(Integer num, String str) {
        super(num, null);
        Intrinsics.checkNotNullParameter(str, "messageString");
        this.message = num;
        this.messageString = str;
    }

    /**
     * Bit 1 of i marks the first argument as omitted; with i = 1 the message becomes null whatever
     * num was, and the string is still required.
     */
    public ErrorMessage(Integer num, String str, int i, EmptyMarker3 emptyMarker3) {
        this((i & 1) != 0 ? null : num, str);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorMessage)) {
            return false;
        }
        ErrorMessage errorMessage = (ErrorMessage) obj;
        if (!Intrinsics.areEqual(getMessage(), errorMessage.getMessage())) {
            return false;
        }
        return Intrinsics.areEqual(this.messageString, errorMessage.messageString);
    }

    public Integer getMessage() {
        return this.message;
    }

    public final String getMessageString() {
        return this.messageString;
    }

    /**
     * Example: a null message with messageString "a" gives 0 * 31 + 97, which is 97.
     */
    @Override
    public int hashCode() {
        return ((getMessage() == null ? 0 : getMessage().hashCode()) * 31) + this.messageString.hashCode();
    }

    @Override
    public String toString() {
        return "PatternErrorString(message=" + getMessage() + ", messageString=" + this.messageString + ')';
    }
}

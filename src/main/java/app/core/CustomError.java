/*
 * Error value identified by one int code, which is passed to the ErrorBase constructor and also
 * kept here. Equality, hashing and the text form all come from that code.
 */
package app.core;

import androidx.annotation.NonNull;

public final class CustomError extends ErrorBase {

    public final int value;

    public CustomError(int value) {
        super(value);
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomError)) return false;

        final CustomError error = (CustomError) other;
        // getValue boxes the int, so codes are compared by value; for example, two errors built
        // with 404 are equal and share a hashCode.
        return getValue().equals(error.getValue());
    }

    @Override
    public int hashCode() {
        return getValue().hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "CustomError(message=" + getValue() + ')';
    }

}

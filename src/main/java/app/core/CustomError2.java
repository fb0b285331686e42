/*
 * Application error that carries an int message id, which it also passes to AppError as a boxed
 * Integer with null as the second argument.
 */
package app.core;

public final class CustomError2 extends AppError {

    public final int message;

    public CustomError2(int i) {
        super(Integer.valueOf(i), null);
        this.message = i;
    }

    @Override
    public Integer getMessage() {
        return Integer.valueOf(this.message);
    }

    /**
     * Equality and hash depend only on the int message, so two instances with the same id compare
     * equal and hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomError2)) {
            return false;
        }
        return getMessage().intValue() == ((CustomError2) obj).getMessage().intValue();
    }

    @Override
    public int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public String toString() {
        return "CustomError(message=" + getMessage() + ')';
    }
}

package app.core;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A container object which may or may not contain a non-null value.
 *
 * @param <T> the type of object that may be contained, and retrieved from {@link #get()}
 */
public final class Optional2<T> {
    /** Empty instance of this class. */
    public static final Optional2<?> EMPTY = new Optional2<>();
    /** Value possibly contained by this class. */
    public final T value;

    /** Creates an empty instance for the EMPTY instance of this class. */
    public Optional2() {
        // A new empty instance is not the same object as EMPTY, so test emptiness with isPresent
        // rather than identity.
        this.value = null;
    }

    /**
     * Returns an empty instance of Optional, which contains no value.
     *
     * @param <T> the type of instance.
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional2<T> empty() {
        // The unchecked cast cannot fail in use: EMPTY holds null, and get() throws before
        // returning it.
        return (Optional2<T>) EMPTY;
    }

    /**
     * Creates a new instance of Optional containing a value.
     *
     * @param value non-null value to be used in the Optional.
     * @param <T> the type of value used.
     * @throws NullPointerException if the given value was null.
     */
    public static <T> Optional2<T> of(T value) {
        return new Optional2<>(value);
    }

    /**
     * Creates a new instance of Optional containing a value, if the given value is not null.
     *
     * @param value nullable value to be possibly used in the Optional.
     * @param <T> the type of value used.
     */
    public static <T> Optional2<T> ofNullable(T value) {
        // null maps to the shared EMPTY; any other value gets a new instance.
        return value == null ? Optional2.<T>empty() : Optional2.of(value);
    }

    /**
     * Returns the value contained in this instance.
     *
     * @throws NoSuchElementException if no value was contained
     */
    public T get() {
        final T value = this.value;
        if (value == null) {
            // null is the empty marker, so a present value can never be null.
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /** Whether or not a value is present. */
    public boolean isPresent() {
        return value != null;
    }

    /** Creates an instance, requiring a non-null value. */
    public Optional2(T value) {
        // Throws NullPointerException with this message when value is null.
        this.value = Objects.requireNonNull(value, "value for optional is empty.");
    }
}

/*
 * Long-typed ExtendedList adding longAt for reads by row and offsetBy, which yields another
 * LongColumn.
 */
package app.core;

public interface LongColumn extends ExtendedList<Long> {

    LongColumn offsetBy(int offset);

    long longAt(int rowIndex);
}

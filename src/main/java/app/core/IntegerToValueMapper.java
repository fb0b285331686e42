/*
 * Declares a Converter2 from Integer to MappedMessage.Value, with no body.
 */
package app.core;

public final class IntegerToValueMapper implements Converter2<Integer, MappedMessage.Value> {
}

/*
 * Declares a Converter2 from Integer to Element with no members of its own.
 */
package app.core;

public final class IntegerMapper implements Converter2<Integer, Element> {
}

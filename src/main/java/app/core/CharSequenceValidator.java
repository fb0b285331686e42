/*
 * Callback that decides whether the characters from start to end of a sequence are accepted.
 */
package app.core;

public interface CharSequenceValidator {

  boolean accept(CharSequence str, int start, int end);
}

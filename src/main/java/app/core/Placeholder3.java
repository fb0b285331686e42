/*
 * Declares an empty final class visible only inside this package.
 */
package app.core;

final class EmptyPlaceholder {
}

/*
 * Declares a checked exception that adds nothing to Exception itself.
 */
package app.core;

public final class AppException extends Exception {}

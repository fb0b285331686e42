/*
 * Declares a member-less subtype of ItemKind that types implement to be tagged as this kind.
 */
package app.core;

public interface DatePickerMarker extends ItemKind {}

package app.core;

/** Marker type with no fields. */
public final class EmptyMarkerA {}

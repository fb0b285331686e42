/*
 * Declares operations on map-valued objects: conversion to plain or read-only maps, immutability
 * checks, merging, metadata lookup and per-field size computation.
 */
package app.core;

import java.util.Map;

public interface MapAccessor {
    Map<?, ?> toMap(Object obj);

    Object unwrap(Object obj);

    boolean isImmutable(Object obj);

    Object merge(Object target, Object source);

    Map<?, ?> toReadOnlyMap(Object obj);

    MapEntryMetadata<?, ?> getMetadata(Object obj);

    Object toImmutable(Object obj);

    int computeSize(int fieldNumber, Object map, Object metadata);
}

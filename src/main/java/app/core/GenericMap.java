package app.core;

public final class GenericMap<K, V> {}

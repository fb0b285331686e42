package app.core;

/**
 * Interface that checks whether a class is supported and resolves it to TypeInfo.
 */
public interface TypeResolver2 {

    boolean isSupported(Class<?> cls);

    TypeInfo resolve(Class<?> cls);
}

/*
 * Abstract base parameterized by a NumberedEnum type that declares seven abstract operations over
 * map entries, plain objects and a ProtoWriter; subclasses supply all behavior.
 */
package app.core;

import java.util.Map;

public abstract class aj4<T extends NumberedEnum<T>> {

    public abstract int a(Map.Entry<?, ?> entry);

    public abstract Object b(ti4 first, lp4 second, int number);

    public abstract mj4<T> c(Object obj);

    public abstract void d(ProtoWriter writer, Map.Entry<?, ?> entry);

    public abstract boolean e(lp4 value);

    public abstract mj4<T> f(Object obj);

    public abstract void g(Object obj);
}

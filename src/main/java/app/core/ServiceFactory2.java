/*
 * Shared ResultSource that builds a new DependentComponent from the ServiceDependency resolved in
 * the given scope on each create call.
 */
package app.core;

public final class ServiceFactory2 implements ResultSource {
    public static final ResultSource INSTANCE = new ServiceFactory2();

    @Override
    public final Object create(ResolveScope resolveScope) {
        return new DependentComponent(resolveScope.get(ServiceDependency.class));
    }
}

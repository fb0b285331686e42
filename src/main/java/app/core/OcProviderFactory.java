/*
 * Creates a wrapper that pairs the WrappedService class with the container's ServiceDependency
 * provider; the single factory is exposed as INSTANCE.
 */
package app.core;

public final class OcProviderFactory implements InstanceFactory {

    public static final InstanceFactory INSTANCE = new OcProviderFactory();

    @Override
    public final Object create(InstanceContainer scopeHandle) {
        return new InstanceWrappers.Wrapper(WrappedService.class, scopeHandle.getProvider(ServiceDependency.class));
    }
}

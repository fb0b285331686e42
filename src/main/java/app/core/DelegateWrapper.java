/*
 * Provider2 that keeps the given Resource; the Scope2 argument is not stored.
 */
package app.core;

public final class DelegateWrapper implements Provider2
{
    public final Resource delegate;

    public DelegateWrapper(final Scope2 scope2, final Resource delegate) {
        this.delegate = delegate;
    }
}

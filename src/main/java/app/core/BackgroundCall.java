/*
 * Callable that loads a byte array on whatever thread runs it. It resolves the owner's component
 * and calls checkReady first, then asks that component's store to load the request under the given
 * cache key.
 */
package app.core;

import java.util.concurrent.Callable;

public final class BackgroundCall implements Callable<byte[]> {
    public final StoreOwner owner;
    public final QueryRequest request;
    public final String cacheKey;
    public BackgroundCall(StoreOwner owner, QueryRequest request, String cacheKey) {
        this.owner = owner;
        this.request = request;
        this.cacheKey = cacheKey;
    }

    @Override
    public final byte[] call() {
        StoreOwner.getComponent(owner).checkReady();
        return StoreOwner.getComponent(owner).getStore().load(request, cacheKey);
    }
}

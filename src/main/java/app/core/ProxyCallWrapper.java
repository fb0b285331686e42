package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProxyCallWrapper<I, O> implements ProxyCall<O> {

    public final ProxyCall<I> proxyCall;

    public ProxyCallWrapper(ProxyCall<I> proxyCall) {
        Intrinsics.checkNotNullParameter(proxyCall, "proxyCall");
        this.proxyCall = proxyCall;
    }

    public final ProxyCall<I> getProxyCall() {
        return this.proxyCall;
    }

    @Override
    public void cancel() {
        this.proxyCall.cancel();
    }

    @Override
    public Request request() {
        Request request = this.proxyCall.request();
        // Throws if the wrapped call returns a null request, so callers of this method never
        // receive null.
        Intrinsics.checkNotNullExpressionValue(request, "proxyCall.request()");
        return request;
    }

    @Override
    public boolean isCanceled() {
        return this.proxyCall.isCanceled();
    }
}

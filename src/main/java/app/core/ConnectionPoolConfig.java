package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.TimeUnit;

/**
 * Wraps an ec2 pool built from an idle connection limit and a keep-alive duration.
 */
public final class ConnectionPoolConfig {

    /**
     * All settings live in the ec2 pool; this class only holds it.
     */
    public final ec2 delegate;

    /**
     * Creates the ConnectionPoolConfig.
     *
     * @param maxIdleConnections The maximum number of idle connections; 5 by default.
     * @param keepAliveDuration How long an unused connection is kept alive; 5 by default.
     * @param timeUnit The time unit for keepAliveDuration; minutes by default.
     */
    public ConnectionPoolConfig(int maxIdleConnections,
                                long keepAliveDuration,
                                TimeUnit timeUnit) {
        // Every pool built this way gets rs2.h as its first argument.
        this(new ec2(
                rs2.h,
                maxIdleConnections,
                keepAliveDuration,
                timeUnit
        ));
    }

    /**
     * 5 idle connections, each kept for 5 minutes.
     */
    public ConnectionPoolConfig() {
        this(5, 5, TimeUnit.MINUTES);
    }

    public ConnectionPoolConfig(ec2 delegate) {
        Intrinsics.checkParameterIsNotNull(delegate,"delegate");
        this.delegate = delegate;
    }

    public final ec2 getDelegate() {
        return this.delegate;
    }
}

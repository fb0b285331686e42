/*
 * Adapts a CountDownLatch into a Continuation3: apply passes the latch and each finished task to
 * LatchTaskCallbacks.handle and returns its result; create is a static factory.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

public final class LatchAwaiter implements Continuation3 {
    public final CountDownLatch latch;

    public LatchAwaiter(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    public static Continuation3 create(CountDownLatch countDownLatch) {
        return new LatchAwaiter(countDownLatch);
    }

    @Override
    public Object apply(Task2 task) {
        return LatchTaskCallbacks.handle(this.latch, task);
    }
}

/*
 * Kotlin Random backed by the calling thread's ThreadLocalRandom, so each thread draws from its
 * own generator. The base class obtains its other draws through getImpl.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** Random source backed by {@link ThreadLocalRandom}. */
public final class RandomSource extends kotlin.random.AbstractPlatformRandom {
  @Override
  public int nextInt(int from, int until) {
    // The until bound is exclusive; from must be less than until, or ThreadLocalRandom throws
    // IllegalArgumentException.
    return ThreadLocalRandom.current().nextInt(from, until);
  }

  @Override
  public Random getImpl() {
    ThreadLocalRandom current = ThreadLocalRandom.current();
    Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
    return current;
  }
}

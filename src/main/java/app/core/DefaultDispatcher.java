/*
 * Provides the singleton default coroutine dispatcher and, built on top of it, a
 * parallelism-limited IO dispatcher named Dispatchers.IO.
 */
package app.core;

public final class DefaultDispatcher extends ExperimentalCoroutineDispatcher {
   public static final DefaultDispatcher INSTANCE;
   public static final CoroutineDispatcher ioDispatcher;

   static {
      DefaultDispatcher dispatcher = new DefaultDispatcher();
      INSTANCE = dispatcher;
      // The limit comes from the kotlinx.coroutines.io.parallelism flag, with a fallback of
      // readDefaultInt() raised to at least 64.
      ioDispatcher = new LimitingDispatcher(dispatcher,
            FeatureFlagsKt.readIntFlagWithExtra("kotlinx.coroutines.io.parallelism",
                  IntRanges.coerceAtLeast(64, FeatureFlagsKt.readDefaultInt()), 0, 0, 12, (Object) null),
            "Dispatchers.IO", 1);
   }

   public DefaultDispatcher() {
      super(0, 0, (String) null, 7, (EmptyMarker3) null);
   }

   @Override
   public void close() {
      // Refused because INSTANCE is shared process-wide, including as the base of ioDispatcher.
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   public final CoroutineDispatcher getIoDispatcher() {
      return ioDispatcher;
   }

   @Override
   public String toString() {
      return "Dispatchers.Default";
   }
}

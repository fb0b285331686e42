/*
 * Builds short debug descriptions of objects from their class name and identity hash in
 * hexadecimal. describeObject uses a DispatchedContinuation's own toString. Any other continuation
 * is formatted as its string form plus "@" and its identity hash, with a fallback to the class
 * name when that formatting throws.
 */
package app.core;

public final class ObjectDescriptions {
   public static final String getSimpleClassName(Object value) {
      // Throws NullPointerException on null, since getClass is called directly.
      return value.getClass().getSimpleName();
   }

   public static final String getIdentityHashHex(Object value) {
      return Integer.toHexString(System.identityHashCode(value));
   }

   public static final String describeObject(Continuation<?> continuation) {
      String description;
      if (continuation instanceof DispatchedContinuation) {
         description = continuation.toString();
      } else {
         Object result;
         // The continuation's toString runs here, so any Throwable it raises is caught and stored
         // as a failure result.
         try {
            StringBuilder builder = new StringBuilder();
            builder.append(continuation).append("@").append(getIdentityHashHex(continuation));
            String text = builder.toString();
            ResultBox.Companion companion = ResultBox.Companion;
            result = ResultBox.wrap(text);
         } catch (Throwable e) {
            ResultBox.Companion companion = ResultBox.Companion;
            result = ResultBox.wrap(ResultKt.createFailure(e));
         }

         // Falls back to the class name when building the description failed.
         if (ResultBox.exceptionOrNull(result) != null) {
            // Example: a class with identity hash 255 gives its fully qualified name followed by
            // "@ff".
            description = continuation.getClass().getName() + '@' + getIdentityHashHex(continuation);
         } else {
            description = (String) result;
         }
      }

      return description;
   }
}

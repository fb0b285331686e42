/*
 * Null-tolerant equality: identical references, including two nulls, are equal; otherwise a null
 * first argument gives false, and a non-null one defers to its own equals, so ("a", null) relies
 * on "a".equals(null).
 */
package app.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class NullSafeEquals extends ObjectMethodsBase {
   public static boolean areEqual(@NullableDecl Object first, @NullableDecl Object second) {
      boolean result;
      if (first != second) {
         if (first != null && first.equals(second)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }
}

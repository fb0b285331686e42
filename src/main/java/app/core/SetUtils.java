/*
 * Static helpers that give Set implementations equality and hashing. Two sets are equal when they
 * have the same size and one contains every element of the other; the hash is the sum of element
 * hashes, with null counting as 0.
 */
package app.core;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SetUtils {

  public static boolean setEquals(Set<?> set, @NullableDecl Object object) {
    if (set == object) {
      return true;
    }
    if (object instanceof Set) {
      Set<?> o = (Set<?>) object;

      try {
        return set.size() == o.size() && set.containsAll(o);

      } catch (NullPointerException | ClassCastException e) {
        return false;
      }
    }
    return false;
  }

  public static int computeSetHash(Set<?> set) {
    int hashCode = 0;
    for (Object o : set) {
      // Int addition wraps on overflow, and the sum does not depend on iteration order.
      hashCode = hashCode + (o != null ? o.hashCode() : 0);

      // Double complement; leaves the value unchanged.
      hashCode = ~~hashCode;
    }
    return hashCode;
  }
}

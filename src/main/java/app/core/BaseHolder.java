/*
 * Abstract base type whose marker constructor only delegates to the no-argument one.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseHolder {
   public BaseHolder() {
   }

   public BaseHolder(DefaultConstructorMarker marker) {
      this();
   }
}

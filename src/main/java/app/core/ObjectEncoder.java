/*
 * Shared fh instance whose a method passes the dh container to t30.c and returns the result
 * unchanged.
 */
package app.core;

import app.core.dh;
import app.core.fh;
import app.core.t30;

public final class ObjectEncoder implements fh {
   public static final ObjectEncoder instance = new ObjectEncoder();

   public static fh getInstance() {
      return instance;
   }

   @Override
   public Object a(dh container) {
      return t30.c(container);
   }
}

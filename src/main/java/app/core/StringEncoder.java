/*
 * Shared y13 instance whose a method casts the value to String and the context to z13 and gives
 * both to u31.j. Other types throw ClassCastException.
 */
package app.core;

import java.io.IOException;

import app.core.u31;
import app.core.y13;
import app.core.z13;

public final class StringEncoder implements y13 {
   public static final StringEncoder instance = new StringEncoder();

   public static y13 getInstance() {
      return instance;
   }

   @Override
   public void a(Object value, Object context) throws IOException {
      u31.j((String) value, (z13) context);
   }
}

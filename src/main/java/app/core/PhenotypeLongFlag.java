/*
 * Long-valued flag whose convert step turns a raw stored value into a Long. Long instances pass
 * through unchanged, and strings are parsed as decimal numbers. Anything else, including null or
 * an unparsable string, is logged as an error and yields null.
 */
package app.core;

import android.util.Log;

public final class PhenotypeLongFlag extends PhenotypeFlag {
   public PhenotypeLongFlag(FlagConfig config, String name, Long defaultValue) {
      super(config, name, defaultValue, null);
   }

   @Override
   public final Object convert(Object value) {
      return this.parseLong(value);
   }

   public final Long parseLong(Object value) {
      if (value instanceof Long) {
         return (Long)value;
      } else {
         if (value instanceof String) {
            try {
               // "42" becomes 42L, while "4.2" or "" throw and fall through to the error log
               // below.
               value = Long.parseLong((String)value);
               return (Long)value;
            } catch (NumberFormatException e) {
            }
         }

         String name = this.getName();
         // A null value is logged as the text "null".
         String text = String.valueOf(value);
         int nameLength = String.valueOf(name).length();
         int textLength = text.length();
         // The extra 25 presizes the builder for the fixed text: 23 characters of "Invalid long
         // value for " plus 2 for ": ".
         StringBuilder message = (new StringBuilder(nameLength + 25 + textLength)).append("Invalid long value for ").append(name).append(": ").append(text);
         Log.e("PhenotypeFlag", message.toString());
         return null;
      }
   }
}

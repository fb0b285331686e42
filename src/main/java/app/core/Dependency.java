/*
 * Describes one component dependency as an interface class plus two int codes. injectionType is 0
 * for optional, 1 for required and 2 for set, and directness is 0 for direct and 1 for indirect.
 * The static factories produce the five pairs in use, and the query methods decode the codes.
 * equals, hashCode and toString use all three fields, so equal descriptions collapse to one entry
 * in hashed collections.
 */
package app.core;

import com.google.firebase.components.Preconditions;

public final class Dependency {
   public final Class<?> anInterface;
   public final int injectionType;
   /**
    * Only 0 counts as direct in isDirect and toString, and any other value counts as indirect.
    */
   public final int directness;

   public static Dependency optionalIndirect(Class<?> anInterface) {
      return new Dependency(anInterface, 0, 1);
   }

   public static Dependency optionalDirect(Class<?> anInterface) {
      return new Dependency(anInterface, 0, 0);
   }

   public static Dependency requiredDirect(Class<?> anInterface) {
      return new Dependency(anInterface, 1, 0);
   }

   public static Dependency requiredIndirect(Class<?> anInterface) {
      return new Dependency(anInterface, 1, 1);
   }

   public static Dependency setOf(Class<?> anInterface) {
      // A set dependency is paired with direct (0), and no factory builds an indirect set.
      return new Dependency(anInterface, 2, 0);
   }

   public Dependency(Class<?> anInterface, int injectionType, int directness) {
      // A null interface fails here, at construction, instead of later in equals or hashCode.
      this.anInterface = Preconditions.checkNotNull(anInterface, "Null dependency anInterface.");
      this.injectionType = injectionType;
      this.directness = directness;
   }

   public Class<?> getInterface() {
      return this.anInterface;
   }

   public boolean isDirect() {
      boolean result;
      if (this.directness == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isRequired() {
      boolean result;
      if (this.injectionType == 1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isSet() {
      boolean result;
      if (this.injectionType == 2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      boolean isDependency = other instanceof Dependency;
      boolean result = false;
      if (isDependency) {
         Dependency dependency = (Dependency) other;
         // Class objects are compared by reference, so the same interface from two class loaders
         // would not match.
         if (this.anInterface == dependency.anInterface && this.injectionType == dependency.injectionType && this.directness == dependency.directness) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Mixes the fields in a fixed order with the 1000003 multiplier. Swapping the injectionType
      // and directness values therefore usually changes the hash.
      return ((this.anInterface.hashCode() ^ 1000003) * 1000003 ^ this.injectionType) * 1000003 ^ this.directness;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("Dependency{anInterface=").append(this.anInterface).append(", type=");
      String type;
      // An injectionType other than 0 or 1 prints as "set", and "direct" prints true only for
      // directness 0.
      if (this.injectionType == 1) {
         type = "required";
      } else if (this.injectionType == 0) {
         type = "optional";
      } else {
         type = "set";
      }

      return builder.append(type).append(", direct=").append(this.directness == 0).append("}").toString();
   }
}

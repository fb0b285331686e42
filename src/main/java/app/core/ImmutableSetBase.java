/*
 * Base for immutable sets. Equality and hashing go to m14, iteration goes to f(), and l() returns
 * a list view built once from toArray via c04.o and then cached.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.core.c04;
import app.core.m14;
import app.core.qz3;

public abstract class ImmutableSetBase<E> extends qz3<E> implements Set<E> {
   @NullableDecl
   public transient c04<E> asListCache;

   @Override
   public boolean equals(@NullableDecl Object other) {
      boolean result;
      // The same reference returns true before the helper comparison runs.
      if (other == this) {
         result = true;
      } else {
         result = m14.b(this, other);
      }

      return result;
   }

   @Override
   public int hashCode() {
      return m14.a(this);
   }

   @Override
   public Iterator iterator() {
      return this.f();
   }

   // Builds the list view once and caches it.
   @Override
   public c04<E> l() {
      c04<E> list = this.asListCache;
      if (list == null) {
         list = this.createAsList();
         this.asListCache = list;
      }

      return list;
   }

   /**
    * Subclasses may override this to build the list another way. l() still caches whatever it
    * returns.
    */
   public c04<E> createAsList() {
      return c04.o(this.toArray());
   }
}

/*
 * Corner size that adds a fixed offset to another corner size and clamps the result at zero.
 * Nesting is flattened at construction, so the stored inner size is never itself an OffsetShape.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

import com.google.android.material.shape.CornerSize;

public final class OffsetShape implements CornerSize {
   public final CornerSize inner;
   public final float offset;

   // Flattens nested offsets into one offset around the innermost size.
   public OffsetShape(float offset, CornerSize inner) {
      // Example: new OffsetShape(2, new OffsetShape(3, s)) stores inner s with offset 5.
      while (inner instanceof OffsetShape) {
         offset += ((OffsetShape) inner).offset;
         inner = ((OffsetShape) inner).inner;
      }

      this.inner = inner;
      this.offset = offset;
   }

   @Override
   public float getCornerSize(RectF bounds) {
      // Example: inner size 4 with offset -6 gives max(0, -2), which is 0, so a negative offset
      // never yields a negative corner.
      return Math.max(0.0F, this.inner.getCornerSize(bounds) + this.offset);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         if (other instanceof OffsetShape) {
            OffsetShape shape = (OffsetShape) other;
            if (!this.inner.equals(shape.inner) || this.offset != shape.offset) {
               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      // The float offset is boxed so that both fields feed Arrays.hashCode, in line with equals.
      return Arrays.hashCode(new Object[]{this.inner, this.offset});
   }
}

/*
 * Supplies a Material corner size that stays fixed whatever the shape's bounds, with equality
 * based on that size.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class CornerSizeAbsolute implements com.google.android.material.shape.CornerSize {

    public final float size;

    public CornerSizeAbsolute(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return this.size;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CornerSizeAbsolute)) {
            return false;
        }
        // Equality uses primitive float == on the two sizes, and the hash below is computed from
        // the boxed size.
        return this.size == ((CornerSizeAbsolute) o).size;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}

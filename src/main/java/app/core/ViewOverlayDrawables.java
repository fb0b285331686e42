/*
 * Adapts a View's ViewOverlay to the DrawableOverlay interface, forwarding add and remove so that
 * drawables are drawn above the view's content.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public class ViewOverlayDrawables implements DrawableOverlay {
   public final ViewOverlay overlay;

   public ViewOverlayDrawables(View view) {
      // Fetched once at construction; every later call uses this same overlay.
      this.overlay = view.getOverlay();
   }

   @Override
   public void add(Drawable drawable) {
      this.overlay.add(drawable);
   }

   @Override
   public void remove(Drawable drawable) {
      this.overlay.remove(drawable);
   }
}

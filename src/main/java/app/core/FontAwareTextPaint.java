/*
 * Keeps a TextPaint together with its current font and caches the width of measured text,
 * recomputing it only while the dirty flag is set. setFont runs the font's k and j methods against
 * the paint and a shared callback, copying the listener's drawable state onto the paint between
 * the two calls. The callback and setFont can both mark the width dirty and notify the listener,
 * which is held only weakly, so a caller should remeasure after onTextChanged.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import app.core.bu2;
import app.core.du2;

public class FontAwareTextPaint {
   public final TextPaint paint;
   public bu2 font;
   public final du2 fontCallback;
   public boolean dirty;
   public float cachedWidth;
   /**
    * Never null: the constructor starts it with an empty reference, so get() can be called even
    * before a listener is set.
    */
   public WeakReference<FontAwareTextPaint.DrawableStateListener> listenerRef;

   public final float measureText(CharSequence text) {
      float width;
      if (text == null) {
         width = 0.0F;
      } else {
         width = this.paint.measureText(text, 0, text.length());
      }

      return width;
   }

   public bu2 getFont() {
      return this.font;
   }

   public TextPaint getPaint() {
      TextPaint textPaint = this.paint;
      return textPaint;
   }

   // Returns the cached width until the text is marked dirty again.
   public float measureWidth(String text) {
      // The cache is not keyed by text: while dirty is false, a different string still gets the
      // earlier string's width.
      if (!this.dirty) {
         return this.cachedWidth;
      } else {
         this.cachedWidth = this.measureText((CharSequence)text);
         this.dirty = false;
         return this.cachedWidth;
      }
   }

   public void setListener(FontAwareTextPaint.DrawableStateListener listener) {
      this.listenerRef = new WeakReference<>(listener);
   }

   public void setFont(bu2 font, Context context) {
      bu2 current = this.font;
      // Reference comparison, so passing the current font again does nothing; a null font clears
      // the field and notifies the listener without touching the paint or the dirty flag.
      if (current != font) {
         this.font = font;
         if (font != null) {
            font.k(context, this.paint, this.fontCallback);
            FontAwareTextPaint.DrawableStateListener stateListener = this.listenerRef.get();
            if (stateListener != null) {
               // Copied between k and j so that j sees the listener's current state on the paint.
               this.paint.drawableState = stateListener.getState();
            }

            font.j(context, this.paint, this.fontCallback);
            this.dirty = true;
         }

         FontAwareTextPaint.DrawableStateListener listener = this.listenerRef.get();
         if (listener != null) {
            listener.onTextChanged();
            listener.onStateChange(listener.getState());
         }

      }
   }

   public void setDirty(boolean dirty) {
      this.dirty = dirty;
   }

   public void applyFont(Context context) {
      // Requires a font to have been set; with a null font this throws NullPointerException.
      this.font.j(context, this.paint, this.fontCallback);
   }

   public FontAwareTextPaint(FontAwareTextPaint.DrawableStateListener listener) {
      super();
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.paint = new TextPaint(1);
      // A loaded or failed font invalidates the cached width and notifies the listener.
      this.fontCallback = new du2() {
         @Override
         public void b(Typeface typeface, boolean fontChanged) {
            // Only the fontChanged false case invalidates the width here; a true flag leaves the
            // cache and the listener untouched.
            if (!fontChanged) {
               FontAwareTextPaint.this.dirty = true;
               FontAwareTextPaint.DrawableStateListener current = FontAwareTextPaint.this.listenerRef.get();
               if (current != null) {
                  current.onTextChanged();
               }
            }

         }

         @Override
         public void a(int reason) {
            FontAwareTextPaint.this.dirty = true;
            FontAwareTextPaint.DrawableStateListener current = FontAwareTextPaint.this.listenerRef.get();
            if (current != null) {
               current.onTextChanged();
            }

         }
      };
      this.dirty = true;
      this.listenerRef = new WeakReference<>(null);
      this.setListener(listener);
   }

   public interface DrawableStateListener {
      int[] getState();

      boolean onStateChange(int[] state);

      void onTextChanged();
   }
}

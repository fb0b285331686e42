/*
 * Converts the drawables read from a ProgressBar's attributes so that bitmaps are redrawn as
 * rounded shapes filled with a repeating shader. applyStyle sends the indeterminate drawable
 * through convertAnimationDrawable, which runs each frame through tintDrawable, and the progress
 * drawable through tintDrawable directly. tintDrawable recurses through wrappers and layer lists
 * and keeps the first bitmap it meets in tileBitmap.
 */
package app.core;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * Rebuilds the drawables of a {@link ProgressBar} so that bitmaps are drawn as tiled rounded shapes.
 */
public class ProgressBarStyler {

    /**
     * Order matters: applyStyle reads index 0 as the indeterminate drawable and index 1 as the
     * progress drawable.
     */
    public static final int[] TINT_ATTRS = new int[]{
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    public final ProgressBar progressBar;

    /**
     * The first bitmap tintDrawable sees; later bitmaps don't replace it, and it stays null until
     * a BitmapDrawable is met.
     */
    public Bitmap tileBitmap;

    public ProgressBarStyler(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final Shape createTileShape() {
        float r = 5;
        // Eight values give the x and y radius of each of the four corners, all 5 pixels; the null
        // inset means no inner hole.
        float[] outerR = new float[]{r, r, r, r, r, r, r, r};
        return new RoundRectShape(outerR, null, null);
    }

    public Bitmap getTileBitmap() {
        return tileBitmap;
    }

    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(progressBar.getContext(), attrs, TINT_ATTRS, defStyleAttr, 0);

        Drawable indeterminateDrawable = a.getDrawable(0);
        if (indeterminateDrawable != null) {
            progressBar.setIndeterminateDrawable(convertAnimationDrawable(indeterminateDrawable));
        }

        Drawable progressDrawable = a.getDrawable(1);
        if (progressDrawable != null) {
            progressBar.setProgressDrawable(tintDrawable(progressDrawable, false));
        }

        a.recycle();
    }

    /**
     * When clip is true, a bitmap result is wrapped in a ClipDrawable so the bar's level controls
     * how much of it shows.
     */
    public final Drawable tintDrawable(Drawable drawable, boolean clip) {

        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable) drawable;
            Drawable original = wrapper.getWrappedDrawable();
            if (original != null) {
                Drawable tracked = tintDrawable(original, clip);
                // The wrapper itself is kept and returned; only its inner drawable is swapped for
                // the converted one.
                wrapper.setWrappedDrawable(tracked);
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            final int N = layers.getNumberOfLayers();
            Drawable[] outLayers = new Drawable[N];

            for (int i = 0; i < N; i++) {
                int id = layers.getId(i);
                // Only the progress and secondaryProgress layers are clipped, so a background
                // layer always draws at full width.
                outLayers[i] = tintDrawable(layers.getDrawable(i),
                        (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }

            LayerDrawable newLayerDrawable = new LayerDrawable(outLayers);
            // Ids are copied so the ProgressBar can still find its progress layers by id in the
            // rebuilt list.
            for (int i = 0; i < N; i++) {
                newLayerDrawable.setId(i, layers.getId(i));
            }
            return newLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmapDrawable.getBitmap();
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }

            final ShapeDrawable shapeDrawable = new ShapeDrawable(createTileShape());
            drawable = shapeDrawable;
            // REPEAT tiles the bitmap across the width, and CLAMP stretches its edge pixels
            // vertically.
            final BitmapShader bitmapShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // A left-gravity horizontal clip draws the left half at level 5000 of 10000.
            return (clip) ? new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : drawable;
        }
        return drawable;
    }

    public final Drawable convertAnimationDrawable(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) drawable;
            int n = ad.getNumberOfFrames();
            AnimationDrawable newAd = new AnimationDrawable();
            newAd.setOneShot(ad.isOneShot());

            for (int i = 0; i < n; i++) {
                Drawable frame = tintDrawable(ad.getFrame(i), true);
                // 10000 is the maximum level, so each clipped frame shows at full width.
                frame.setLevel(10000);
                newAd.addFrame(frame, ad.getDuration(i));
            }
            newAd.setLevel(10000);
            drawable = newAd;
        }
        return drawable;
    }
}

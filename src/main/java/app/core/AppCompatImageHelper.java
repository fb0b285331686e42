/*
 * Manages an ImageView's drawable and its tint. It reads the source and tint attributes from XML
 * and reapplies the tint whenever the image or the tint settings change. loadFromAttributes runs
 * once with the view's attributes. setImageResourceCompat and both tint setters end by calling
 * applySupportImageTint. That method first tries the tint set on the view itself, when
 * shouldApplyFrameworkTint allows it, and otherwise falls back to tintInfo and then
 * internalTintInfo. The three TintState fields are created lazily, and tmpTintInfo is scratch
 * space rebuilt on every tint pass.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageHelper {
    public final ImageView imageView;
    /**
     * Reused scratch state, cleared and refilled by applyTmpTint on each call.
     */
    public TintState tmpTintInfo;
    /**
     * Tint chosen through the support setters; when present it is used instead of
     * internalTintInfo.
     */
    public TintState tintInfo;
    /**
     * Fallback tint used only when tintInfo is null; above SDK 21 its presence also enables the
     * view-level tint attempt.
     */
    public TintState internalTintInfo;

    public AppCompatImageHelper(ImageView view) {
        imageView = view;
    }

    public void loadFromAttributes(AttributeSet set, int defaultStyle) {
        Context context = imageView.getContext();
        int[] attrs = StyleableIds.AppCompatImageView;
        // Reads with defaultStyle as the default style attribute and no default style resource.
        TintedAttributes array = TintedAttributes.obtainStyledAttributes(context, set, attrs, defaultStyle, 0);
        ImageView view = imageView;
        ViewAttributeCompat.saveAttributeDataForStyleable(view, view.getContext(), attrs, set,
                array.getWrappedTypeArray(), defaultStyle, 0);

        try {
            Drawable drawable = imageView.getDrawable();
            int imageResId;

            // srcCompat is consulted only when the view has no drawable yet, so an image that is
            // already set wins; -1 marks an absent resource.
            if (drawable == null) {
                imageResId = array.getResourceId(StyleableIds.AppCompatImageView_srcCompat, -1);

                if (imageResId != -1) {
                    drawable = ColorResources.getDrawable(imageView.getContext(), imageResId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }

            if (drawable != null) {
                DrawableHelpers.fixDrawable(drawable);
            }

            // imageResId is reused from here on to hold an attribute index, not a resource id.
            imageResId = StyleableIds.AppCompatImageView_tint;
            if (array.hasValue(imageResId)) {
                ImageViewTintCompat.setImageTintList(imageView, array.getColorStateList(imageResId));
            }

            imageResId = StyleableIds.AppCompatImageView_tintMode;
            if (array.hasValue(imageResId)) {
                // The int is -1 when the attribute can't be read as an int, and null is passed as
                // the fallback mode.
                ImageViewTintCompat.setImageTintMode(imageView,
                        DrawableHelpers.parseTintMode(array.getInt(imageResId, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is released even if a drawable or colour
            // lookup throws.
            array.recycle();
        }
    }

    public void setImageResourceCompat(int resId) {
        // Resource id 0 clears the image; in both branches the current tint is then reapplied to
        // whatever drawable is now shown.
        if (resId != 0) {
            Drawable d = ColorResources.getDrawable(imageView.getContext(), resId);
            if (d != null) {
                DrawableHelpers.fixDrawable(d);
            }

            imageView.setImageDrawable(d);
        } else {
            imageView.setImageDrawable(null);
        }

        applySupportImageTint();
    }

    public void setSupportImageTintList(ColorStateList tint) {
        if (tintInfo == null) {
            tintInfo = new TintState();
        }

        TintState info = tintInfo;
        info.tintList = tint;
        // The flag is set even when tint is null, which records that a value was chosen.
        info.hasTintList = true;
        applySupportImageTint();
    }

    public ColorStateList getSupportImageTintList() {
        return tintInfo != null ? tintInfo.tintList : null;
    }

    public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        if (tintInfo == null) {
            tintInfo = new TintState();
        }

        TintState info = tintInfo;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applySupportImageTint();
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        return tintInfo != null ? tintInfo.tintMode : null;
    }

    public void applySupportImageTint() {
        Drawable d = imageView.getDrawable();
        if (d != null) {
            DrawableHelpers.fixDrawable(d);
        }

        if (d != null) {
            boolean applied = false;

            // If the view-level tint is applied, the stored TintState is skipped; otherwise
            // tintInfo is used, then internalTintInfo.
            if (shouldApplyFrameworkTint() && applyTmpTint(d)) {
                applied = true;
            }

            if (!applied) {
                TintState info = tintInfo;
                if (info != null) {
                    DrawableManager.tintDrawable(d, info, imageView.getDrawableState());
                } else {
                    info = internalTintInfo;
                    if (info != null) {
                        DrawableManager.tintDrawable(d, info, imageView.getDrawableState());
                    }
                }
            }
        }
    }

    /**
     * Worked cases: SDK 21 gives true, SDK 23 gives true only if internalTintInfo exists, and SDK
     * 19 gives false.
     */
    public final boolean shouldApplyFrameworkTint() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > 21) {
            return internalTintInfo != null;
        } else {
            return sdk == 21;
        }
    }

    public final boolean applyTmpTint(Drawable drawable) {
        if (tmpTintInfo == null) {
            tmpTintInfo = new TintState();
        }

        TintState info = tmpTintInfo;
        // Cleared first so flags from an earlier call don't carry over into this one.
        info.clear();

        ColorStateList list = ImageViewTintCompat.getImageTintList(imageView);
        if (list != null) {
            info.hasTintList = true;
            info.tintList = list;
        }

        PorterDuff.Mode mode = ImageViewTintCompat.getImageTintMode(imageView);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }

        // False when the view has neither a tint list nor a mode, which leaves the caller to use
        // its own tint state.
        if (!(info.hasTintList || info.hasTintMode)) {
            return false;
        } else {
            DrawableManager.tintDrawable(drawable, info, imageView.getDrawableState());
            return true;
        }
    }

    /**
     * Reports false only from SDK 21 on, when the background is a RippleDrawable.
     */
    public boolean hasOverlappingRendering() {
        Drawable d = imageView.getBackground();
        return Build.VERSION.SDK_INT < 21 || !(d instanceof RippleDrawable);
    }
}

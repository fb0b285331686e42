/*
 * Provides a lazily built, process-wide DrawableManager that forwards drawable, tint-list and
 * cache requests to the ResourceManager singleton under a lock, after installing Hooks that
 * customize those resources. The hooks pick a theme attribute color and PorterDuff mode per
 * drawable resource id to color-filter plain drawables, tint the layers of seek bar and rating bar
 * LayerDrawables, build rating bar and action bar background drawables on demand, and produce
 * ColorStateLists for buttons, switches and other widgets. Callers obtain the manager through
 * get(), which runs initialize() first when needed so the hooks are wired before any request is
 * served.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableManager {

    /**
     * Default tint mode: SRC_IN keeps the drawable's alpha and replaces its color with the filter
     * color. The hooks fall back to it whenever no other mode is chosen.
     */
    public static final PorterDuff.Mode TINT_MODE = PorterDuff.Mode.SRC_IN;

    /**
     * Set once by initialize() to ResourceManager.getInstance(); every instance method
     * dereferences it without a null check.
     */
    public ResourceManager resourceManager;

    /**
     * Assigned inside the synchronized initialize() before the hooks are installed on its
     * ResourceManager.
     */
    public static DrawableManager instance;

    /**
     * Synchronized on this manager, like the other instance methods, and forwards directly to the
     * shared ResourceManager.
     */
    public synchronized Drawable getDrawable(Context context, int resId) {
        return this.resourceManager.getDrawable(context, resId);
    }

    public synchronized Drawable getDrawableIfPreferred(Context context, int resId, boolean alwaysUseInset) {
        return this.resourceManager.getDrawableIfPreferred(context, resId, alwaysUseInset);
    }

    public synchronized ColorStateList getColorStateList(Context context, int resId) {
        return this.resourceManager.getTintList(context, resId);
    }

    /**
     * get and initialize are both static synchronized on the class, so concurrent first calls
     * create only one manager.
     */
    public static synchronized DrawableManager get() {
        if (instance == null) {
            initialize();
        }
        return instance;
    }

    /**
     * Creates the manager, binds the ResourceManager singleton and installs the hooks. The null
     * re-check makes a second direct call do nothing.
     */
    public static synchronized void initialize() {
        if (instance == null) {
            DrawableManager drawableManager = new DrawableManager();
            instance = drawableManager;
            drawableManager.resourceManager = ResourceManager.getInstance();
            // Each hook method decides by resource id and returns false or null for ids it does
            // not handle.
            instance.resourceManager.setHooks(new ResourceManager.Hooks() {

                // Ids that tintDrawable filters with colorControlNormal.
                public final int[] searchAlphaIds = {DrawableIds.abc_textfield_search_default_mtrl_alpha,
                        DrawableIds.abc_textfield_default_mtrl_alpha, DrawableIds.abc_ab_share_pack_mtrl_alpha};
                // Icon ids whose tint list is colorControlNormal resolved as a ColorStateList.
                public final int[] iconIds = {DrawableIds.abc_ic_commit_search_api_mtrl_alpha, DrawableIds.abc_seekbar_tick_mark_material,
                        DrawableIds.abc_ic_menu_share_mtrl_alpha, DrawableIds.abc_ic_menu_copy_mtrl_am_alpha,
                        DrawableIds.abc_ic_menu_cut_mtrl_alpha, DrawableIds.abc_ic_menu_selectall_mtrl_alpha,
                        DrawableIds.abc_ic_menu_paste_mtrl_am_alpha};
                // Ids that tintDrawable filters with colorControlActivated.
                public final int[] activatedIds = {DrawableIds.abc_textfield_activated_mtrl_alpha,
                        DrawableIds.abc_textfield_search_activated_mtrl_alpha, DrawableIds.abc_cab_background_top_mtrl_alpha,
                        DrawableIds.abc_text_cursor_material, DrawableIds.abc_text_select_handle_left_mtrl,
                        DrawableIds.abc_text_select_handle_middle_mtrl, DrawableIds.abc_text_select_handle_right_mtrl};
                // Ids filtered with the default colorBackground attribute, but in MULTIPLY mode
                // instead of SRC_IN.
                public final int[] multiplyIds = {DrawableIds.abc_popup_background_mtrl_mult, DrawableIds.abc_cab_background_internal_bg,
                        DrawableIds.abc_menu_hardkey_panel_mtrl_mult};
                // Ids tinted with the abc_tint_default color list.
                public final int[] tabIndicatorIds = {DrawableIds.abc_tab_indicator_material, DrawableIds.abc_textfield_search_material};
                // Static and animated check box and radio ids, tinted with abc_tint_btn_checkable.
                public final int[] checkableButtonIds = {DrawableIds.abc_btn_check_material, DrawableIds.abc_btn_radio_material,
                        DrawableIds.abc_btn_check_material_anim, DrawableIds.abc_btn_radio_material_anim};

                // Applies a single color filter when resId falls in one of the groups. themeAttrId
                // starts as colorBackground and the mode starts as SRC_IN; each branch overrides
                // only what differs. Returns true only when a filter was set.
                @Override
                public boolean tintDrawable(Context context, int resId, Drawable drawable) {
                    PorterDuff.Mode tintMode = DrawableManager.getTintMode();
                    boolean handled = false;
                    int themeAttrId = android.R.attr.colorBackground;
                    int alpha = -1;
                    if (containsId(searchAlphaIds, resId)) {
                        themeAttrId = AttrIds.colorControlNormal;
                        handled = true;
                    } else if (containsId(activatedIds, resId)) {
                        themeAttrId = AttrIds.colorControlActivated;
                        handled = true;
                    } else if (containsId(multiplyIds, resId)) {
                        tintMode = PorterDuff.Mode.MULTIPLY;
                        handled = true;
                    } else if (resId == DrawableIds.abc_list_divider_mtrl_alpha) {
                        themeAttrId = android.R.attr.colorForeground;
                        // Math.round(40.8f) is 41, so the divider is drawn at alpha 41 out of 255
                        // in colorForeground.
                        alpha = Math.round(40.8f);
                        handled = true;
                    } else if (resId == DrawableIds.abc_dialog_material_background) {
                        // The dialog background keeps both defaults: colorBackground with SRC_IN.
                        handled = true;
                    }
                    if (handled) {
                        // Mutating first gives this drawable its own state, so the filter does not
                        // spread to other drawables sharing the same constant state.
                        // canSafelyMutate gates the call.
                        if (DrawableHelper.canSafelyMutate(drawable)) {
                            drawable = drawable.mutate();
                        }
                        drawable.setColorFilter(DrawableManager.getColorFilter(ThemeColors.getThemeAttrColor(context, themeAttrId), tintMode));
                        // -1 means no branch asked for an alpha override, so the drawable's own
                        // alpha is left alone.
                        if (alpha != -1) {
                            drawable.setAlpha(alpha);
                        }
                        return true;
                    }
                    return false;
                }

                // Linear scan of the id array; the arrays are short (at most seven ids).
                public final boolean containsId(int[] array, int value) {
                    for (int id : array) {
                        if (id == value) {
                            return true;
                        }
                    }
                    return false;
                }

                // Builds composite drawables that no single resource provides. The action bar top
                // background stacks the internal background under the alpha top layer. Each rating
                // bar size gets star layers sized from its own dimension resource. Any other id
                // returns null.
                @Override
                public Drawable createDrawable(ResourceManager manager, Context context, int resId) {
                    if (resId == DrawableIds.abc_cab_background_top_material) {
                        return new LayerDrawable(new Drawable[]{
                                manager.getDrawable(context, DrawableIds.abc_cab_background_internal_bg),
                                manager.getDrawable(context, DrawableIds.abc_cab_background_top_mtrl_alpha)
                        });
                    }
                    if (resId == DrawableIds.abc_ratingbar_material) {
                        return createRatingBarDrawable(manager, context, DimenIds.abc_star_big);
                    }
                    if (resId == DrawableIds.abc_ratingbar_indicator_material) {
                        return createRatingBarDrawable(manager, context, DimenIds.abc_star_medium);
                    }
                    if (resId == DrawableIds.abc_ratingbar_small_material) {
                        return createRatingBarDrawable(manager, context, DimenIds.abc_star_small);
                    }
                    return null;
                }

                // Builds a three-layer rating bar from the full and half star drawables. Each star
                // is rasterized to a square of the given pixel dimension unless it is already a
                // BitmapDrawable of exactly that size.
                public final LayerDrawable createRatingBarDrawable(ResourceManager manager, Context context, int dimensionResId) {
                    BitmapDrawable progressDrawable;
                    BitmapDrawable secondaryDrawable;
                    int dimension = context.getResources().getDimensionPixelSize(dimensionResId);
                    Drawable star = manager.getDrawable(context, DrawableIds.abc_star_black_48dp);
                    Drawable halfStar = manager.getDrawable(context, DrawableIds.abc_star_half_black_48dp);
                    // A non-bitmap or wrongly sized star is drawn into a new dimension by
                    // dimension ARGB_8888 bitmap; for example, a 36 px dimension yields a 36 by 36
                    // bitmap whatever the source's intrinsic size.
                    if (!(star instanceof BitmapDrawable) || star.getIntrinsicWidth() != dimension || star.getIntrinsicHeight() != dimension) {
                        Bitmap bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        star.setBounds(0, 0, dimension, dimension);
                        star.draw(canvas);
                        progressDrawable = new BitmapDrawable(bitmap);
                        // Both layers wrap the same bitmap but are separate drawables, so the tile
                        // mode set next affects only the second one.
                        secondaryDrawable = new BitmapDrawable(bitmap);
                    } else {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) star;
                        progressDrawable = bitmapDrawable;
                        secondaryDrawable = new BitmapDrawable(bitmapDrawable.getBitmap());
                    }
                    // Horizontal repeat lets a single star bitmap tile into a row across the width
                    // of the layer that is later tagged as progress.
                    secondaryDrawable.setTileModeX(Shader.TileMode.REPEAT);
                    if (!(halfStar instanceof BitmapDrawable) || halfStar.getIntrinsicWidth() != dimension || halfStar.getIntrinsicHeight() != dimension) {
                        Bitmap bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        halfStar.setBounds(0, 0, dimension, dimension);
                        halfStar.draw(canvas);
                        halfStar = new BitmapDrawable(bitmap);
                    }
                    // Layer order is plain full star (background), half star (secondary progress),
                    // tiled full star (progress). tintLayerDrawable looks up the layers by the ids
                    // assigned below.
                    LayerDrawable ratingBar = new LayerDrawable(new Drawable[]{progressDrawable, halfStar, secondaryDrawable});
                    ratingBar.setId(0, android.R.id.background);
                    ratingBar.setId(1, android.R.id.secondaryProgress);
                    ratingBar.setId(2, android.R.id.progress);
                    return ratingBar;
                }

                // Tints the layers of seek bar track and rating bar LayerDrawables, found by layer
                // id. The cast assumes the drawable for these ids is a LayerDrawable.
                @Override
                public boolean tintLayerDrawable(Context context, int resId, Drawable drawable) {
                    if (resId == DrawableIds.abc_seekbar_track_material) {
                        LayerDrawable layerDrawable = (LayerDrawable) drawable;
                        applyColorFilter(
                                layerDrawable.findDrawableByLayerId(android.R.id.background),
                                ThemeColors.getThemeAttrColor(context, AttrIds.colorControlNormal),
                                DrawableManager.getTintMode()
                        );
                        applyColorFilter(
                                layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress),
                                ThemeColors.getThemeAttrColor(context, AttrIds.colorControlNormal),
                                DrawableManager.getTintMode()
                        );
                        applyColorFilter(
                                layerDrawable.findDrawableByLayerId(android.R.id.progress),
                                ThemeColors.getThemeAttrColor(context, AttrIds.colorControlActivated),
                                DrawableManager.getTintMode()
                        );
                        return true;
                    }
                    // Rating bars use the disabled form of colorControlNormal for the empty
                    // background and colorControlActivated for both progress layers.
                    if (resId == DrawableIds.abc_ratingbar_material
                            || resId == DrawableIds.abc_ratingbar_indicator_material
                            || resId == DrawableIds.abc_ratingbar_small_material) {
                        LayerDrawable layerDrawable = (LayerDrawable) drawable;
                        applyColorFilter(
                                layerDrawable.findDrawableByLayerId(android.R.id.background),
                                ThemeColors.getDisabledThemeAttrColor(context, AttrIds.colorControlNormal),
                                DrawableManager.getTintMode()
                        );
                        applyColorFilter(
                                layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress),
                                ThemeColors.getThemeAttrColor(context, AttrIds.colorControlActivated),
                                DrawableManager.getTintMode()
                        );
                        applyColorFilter(
                                layerDrawable.findDrawableByLayerId(android.R.id.progress),
                                ThemeColors.getThemeAttrColor(context, AttrIds.colorControlActivated),
                                DrawableManager.getTintMode()
                        );
                        return true;
                    }
                    return false;
                }

                // Mutates when allowed, then sets the filter; a null mode falls back to SRC_IN.
                public final void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
                    if (DrawableHelper.canSafelyMutate(drawable)) {
                        drawable = drawable.mutate();
                    }
                    drawable.setColorFilter(DrawableManager.getColorFilter(
                            color,
                            mode == null ? DrawableManager.getTintMode() : mode
                    ));
                }

                // Maps a drawable id to its tint list. Some ids use fixed color resources, button
                // and switch thumb ids get theme-derived lists built at call time, and any other
                // id yields null.
                @Override
                public ColorStateList getTintList(Context context, int resId) {
                    if (resId == DrawableIds.abc_edit_text_material) {
                        return ColorResources.getColorStateList(context, ColorIds.abc_tint_edittext);
                    }
                    if (resId == DrawableIds.abc_switch_track_mtrl_alpha) {
                        return ColorResources.getColorStateList(context, ColorIds.abc_tint_switch_track);
                    }
                    if (resId == DrawableIds.abc_switch_thumb_material) {
                        return createSwitchThumbColorStateList(context);
                    }
                    if (resId == DrawableIds.abc_btn_default_mtrl_shape) {
                        return createDefaultButtonColorStateList(context);
                    }
                    if (resId == DrawableIds.abc_btn_borderless_material) {
                        return createBorderlessColorStateList(context);
                    }
                    if (resId == DrawableIds.abc_btn_colored_material) {
                        return createColoredButtonColorStateList(context);
                    }
                    if (resId == DrawableIds.abc_spinner_mtrl_am_alpha || resId == DrawableIds.abc_spinner_textfield_background_material) {
                        return ColorResources.getColorStateList(context, ColorIds.abc_tint_spinner);
                    }
                    if (containsId(iconIds, resId)) {
                        return ThemeColors.getThemeAttrColorStateList(context, AttrIds.colorControlNormal);
                    }
                    if (containsId(tabIndicatorIds, resId)) {
                        return ColorResources.getColorStateList(context, ColorIds.abc_tint_default);
                    }
                    if (containsId(checkableButtonIds, resId)) {
                        return ColorResources.getColorStateList(context, ColorIds.abc_tint_btn_checkable);
                    }
                    if (resId == DrawableIds.abc_seekbar_thumb_material) {
                        return ColorResources.getColorStateList(context, ColorIds.abc_tint_seek_thumb);
                    }
                    return null;
                }

                public final ColorStateList createColoredButtonColorStateList(Context context) {
                    return createColorStateList(context, ThemeColors.getThemeAttrColor(context, AttrIds.colorAccent));
                }

                public final ColorStateList createDefaultButtonColorStateList(Context context) {
                    return createColorStateList(context, ThemeColors.getThemeAttrColor(context, AttrIds.colorButtonNormal));
                }

                // A base color of 0 is fully transparent, so the normal state of a borderless
                // button stays transparent.
                public final ColorStateList createBorderlessColorStateList(Context context) {
                    return createColorStateList(context, 0);
                }

                // Builds a four-entry list whose states are matched in order. Disabled uses the
                // disabled form of colorButtonNormal, pressed and focused composite
                // colorControlHighlight over baseColor, and the empty state set matches everything
                // else with baseColor.
                public final ColorStateList createColorStateList(Context context, int baseColor) {
                    int[][] states = new int[4][];
                    int[] colors = new int[4];
                    int colorControlHighlight = ThemeColors.getThemeAttrColor(context, AttrIds.colorControlHighlight);
                    int colorButtonNormal = ThemeColors.getDisabledThemeAttrColor(context, AttrIds.colorButtonNormal);

                    states[0] = ThemeColors.DISABLED_STATE_SET;
                    colors[0] = colorButtonNormal;
                    states[1] = ThemeColors.PRESSED_STATE_SET;
                    colors[1] = ColorBlend.compositeColors(colorControlHighlight, baseColor);
                    states[2] = ThemeColors.FOCUSED_STATE_SET;
                    colors[2] = ColorBlend.compositeColors(colorControlHighlight, baseColor);
                    states[3] = ThemeColors.EMPTY_STATE_SET;
                    colors[3] = baseColor;
                    return new ColorStateList(states, colors);
                }

                // Builds disabled, checked and default thumb colors; checked is
                // colorControlActivated in both branches. When colorSwitchThumbNormal resolves to
                // a stateful list, its own disabled and default colors are reused. Otherwise both
                // come from the plain theme attribute.
                public final ColorStateList createSwitchThumbColorStateList(Context context) {
                    int[][] states = new int[3][];
                    int[] colors = new int[3];
                    int themeThumbColor = AttrIds.colorSwitchThumbNormal;
                    ColorStateList thumbColor = ThemeColors.getThemeAttrColorStateList(context, themeThumbColor);
                    if (thumbColor != null && thumbColor.isStateful()) {
                        states[0] = ThemeColors.DISABLED_STATE_SET;
                        colors[0] = thumbColor.getColorForState(states[0], 0);
                        states[1] = ThemeColors.CHECKED_STATE_SET;
                        colors[1] = ThemeColors.getThemeAttrColor(context, AttrIds.colorControlActivated);
                        states[2] = ThemeColors.EMPTY_STATE_SET;
                        colors[2] = thumbColor.getDefaultColor();
                    } else {
                        states[0] = ThemeColors.DISABLED_STATE_SET;
                        colors[0] = ThemeColors.getDisabledThemeAttrColor(context, themeThumbColor);
                        states[1] = ThemeColors.CHECKED_STATE_SET;
                        colors[1] = ThemeColors.getThemeAttrColor(context, AttrIds.colorControlActivated);
                        states[2] = ThemeColors.EMPTY_STATE_SET;
                        colors[2] = ThemeColors.getThemeAttrColor(context, themeThumbColor);
                    }
                    return new ColorStateList(states, colors);
                }

                // Only the switch thumb asks for MULTIPLY; every other id gets null.
                @Override
                public PorterDuff.Mode getTintMode(int resId) {
                    return resId == DrawableIds.abc_switch_thumb_material
                            ? PorterDuff.Mode.MULTIPLY
                            : null;
                }
            });
        }
    }

    public static PorterDuff.Mode getTintMode() {
        return TINT_MODE;
    }

    /**
     * Filter creation is delegated to ResourceManager and serialized on the class lock.
     */
    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        return ResourceManager.createColorFilter(color, mode);
    }

    /**
     * Clears ResourceManager's caches under this manager's lock.
     */
    public synchronized void clearCaches(Context context) {
        this.resourceManager.clearCaches(context);
    }

    /**
     * Unsynchronized pass-through that tints the drawable from the TintConfig for the given state
     * set.
     */
    public static void tintDrawable(Drawable drawable, TintConfig tintInfo, int[] state) {
        ResourceManager.tintDrawable(drawable, tintInfo, state);
    }
}

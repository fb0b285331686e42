/*
 * Holds int constants named for fast scroll, compat button and notification sizing, and item touch
 * helper drag and swipe limits; nothing here reads or resolves them. The values are plain literals
 * grouped by name prefix. Within each group they run consecutively in declaration order, and no
 * two constants share a value.
 */
package app.core;

public final class DimensionIds {
    public static final int fastscroll_default_thickness = 0x7f0700ad;
    public static final int fastscroll_margin = 0x7f0700ae;
    public static final int fastscroll_minimum_range = 0x7f0700af;

    /**
     * The compat entries fill every value from 0x7f07005e to 0x7f070064 without gaps, so a new
     * entry placed between them would repeat an existing value.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07005e;
    public static final int compat_button_inset_vertical_material = 0x7f07005f;
    public static final int compat_button_padding_horizontal_material = 0x7f070060;
    public static final int compat_button_padding_vertical_material = 0x7f070061;
    public static final int compat_control_corner_material = 0x7f070062;
    public static final int compat_notification_large_icon_max_height = 0x7f070063;
    public static final int compat_notification_large_icon_max_width = 0x7f070064;
    /**
     * The three item touch helper entries take 0x7f0700ba through 0x7f0700bc in order.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700ba;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700bb;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700bc;
    /**
     * The fifteen notification entries take every value from 0x7f0701d1 through 0x7f0701df, one
     * per line in order.
     */
    public static final int notification_action_icon_size = 0x7f0701d1;
    public static final int notification_action_text_size = 0x7f0701d2;
    public static final int notification_big_circle_margin = 0x7f0701d3;
    public static final int notification_content_margin_start = 0x7f0701d4;
    public static final int notification_large_icon_height = 0x7f0701d5;
    public static final int notification_large_icon_width = 0x7f0701d6;
    public static final int notification_main_column_padding_top = 0x7f0701d7;
    public static final int notification_media_narrow_margin = 0x7f0701d8;
    public static final int notification_right_icon_size = 0x7f0701d9;
    public static final int notification_right_side_padding_top = 0x7f0701da;
    public static final int notification_small_icon_background_padding = 0x7f0701db;
    public static final int notification_small_icon_size_as_large = 0x7f0701dc;
    public static final int notification_subtext_size = 0x7f0701dd;
    public static final int notification_top_pad = 0x7f0701de;
    public static final int notification_top_pad_large_text = 0x7f0701df;
}

/*
 * Maps layout names to integer IDs held in static final ints. Some fields get their value in the
 * declaration and others in the static block. Both kinds are fixed once the class is initialized,
 * but only the ones valued in the declaration are compile-time constants.
 */
package app.core;

public final class LayoutIds {

    /**
     * This is a blank final whose value is set in the static block, so Java does not treat it as a
     * compile-time constant and users read the field at run time; giving it a value here would
     * make callers embed the number instead.
     */
    public static final int abc_action_bar_title_item;

    /**
     * Because it is initialized in its declaration, this is a compile-time constant that callers
     * copy when they are compiled, so changing it requires recompiling those callers.
     */
    public static final int abc_action_bar_up_container = 2131558401;

    public static final int abc_action_menu_item_layout;

    public static final int abc_action_menu_layout;

    public static final int abc_action_mode_bar = 2131558404;

    public static final int abc_action_mode_close_item_material;

    public static final int abc_activity_chooser_view;

    public static final int abc_activity_chooser_view_list_item;

    public static final int abc_alert_dialog_button_bar_material = 2131558408;

    public static final int abc_alert_dialog_material = 2131558409;

    public static final int abc_alert_dialog_title_material = 2131558410;

    public static final int abc_cascading_menu_item_layout;

    public static final int abc_dialog_title_material;

    public static final int abc_expanded_menu_layout;

    public static final int abc_list_menu_item_checkbox;

    public static final int abc_list_menu_item_icon;

    public static final int abc_list_menu_item_layout;

    public static final int abc_list_menu_item_radio;

    public static final int abc_popup_menu_header_item_layout;

    public static final int abc_popup_menu_item_layout;

    public static final int abc_screen_content_include = 2131558420;

    public static final int abc_screen_simple;

    public static final int abc_screen_simple_overlay_action_mode;

    public static final int abc_screen_toolbar;

    public static final int abc_search_dropdown_item_icons_2line;

    public static final int abc_search_view;

    public static final int abc_select_dialog_material = 2131558426;

    public static final int abc_tooltip;

    /**
     * Values rise by one in declaration order up to abc_tooltip at 2131558427; from custom_dialog
     * onward they jump, for example 2131558440 here and 2131558668 next.
     */
    public static final int custom_dialog = 2131558440;

    public static final int notification_action = 2131558668;

    public static final int notification_action_tombstone = 2131558669;

    public static final int notification_template_custom_big = 2131558676;

    public static final int notification_template_icon_group = 2131558677;

    public static final int notification_template_part_chronometer = 2131558681;

    public static final int notification_template_part_time = 2131558682;

    public static final int select_dialog_item_material = 2131558691;

    public static final int select_dialog_multichoice_material = 2131558692;

    public static final int select_dialog_singlechoice_material = 2131558693;

    public static final int support_simple_spinner_dropdown_item;

    static {
        // Runs once at class initialization and supplies every blank final above; each must be
        // assigned exactly once here or the class does not compile.
        abc_action_bar_title_item = 2131558400;
        abc_action_menu_item_layout = 2131558402;
        abc_action_menu_layout = 2131558403;
        abc_action_mode_close_item_material = 2131558405;
        abc_activity_chooser_view = 2131558406;
        abc_activity_chooser_view_list_item = 2131558407;
        abc_cascading_menu_item_layout = 2131558411;
        abc_dialog_title_material = 2131558412;
        abc_expanded_menu_layout = 2131558413;
        abc_list_menu_item_checkbox = 2131558414;
        abc_list_menu_item_icon = 2131558415;
        abc_list_menu_item_layout = 2131558416;
        abc_list_menu_item_radio = 2131558417;
        abc_popup_menu_header_item_layout = 2131558418;
        abc_popup_menu_item_layout = 2131558419;
        abc_screen_simple = 2131558421;
        abc_screen_simple_overlay_action_mode = 2131558422;
        abc_screen_toolbar = 2131558423;
        abc_search_dropdown_item_icons_2line = 2131558424;
        abc_search_view = 2131558425;
        abc_tooltip = 2131558427;
        support_simple_spinner_dropdown_item = 2131558697;
    }
}

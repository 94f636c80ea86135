/*
 * Holds named int identifiers as public static final fields in the same layout as the drawable
 * identifiers. Most are compile-time constants set on their own line, and fifteen blank finals get
 * their values from the static block at the end. Callers read fields by class name. Constant
 * fields are inlined into the reading class at compile time, whereas the blank finals are read at
 * run time after this class is initialized.
 */
package app.resources.ids;

public final class StringRes {
    /**
     * The first two fields open a run of blank finals interleaved with constants. Which kind a
     * field is shows only by whether it has an initializer, not by its name or its position.
     */
    public static final int mtrl_chip_close_icon_content_description;
    public static final int mtrl_badge_numberless_content_description;
    /**
     * Values do not follow declaration order: this field holds 0x7f0f0049, the next holds
     * 0x7f0f0050 and the one after holds 0x7f0f004a. No identifier can therefore be derived from
     * another's place in the list.
     */
    public static final int mtrl_picker_range_header_title=0x7f0f0049;
    public static final int mtrl_picker_text_input_month_abbr=0x7f0f0050;
    public static final int mtrl_picker_range_header_unselected=0x7f0f004a;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f0f0052;
    public static final int search_menu_title=0x7f0f0062;
    public static final int mtrl_picker_text_input_day_abbr=0x7f0f004f;
    public static final int mtrl_picker_toggle_to_year_selection;
    public static final int abc_searchview_description_submit=0x7f0f0017;
    public static final int mtrl_picker_navigate_to_year_description;
    public static final int status_bar_notification_info_overflow=0x7f0f0065;
    public static final int mtrl_picker_text_input_date_range_end_hint=0x7f0f004d;
    public static final int mtrl_picker_cancel=0x7f0f003a;
    public static final int mtrl_picker_text_input_date_hint=0x7f0f004c;
    public static final int mtrl_picker_day_of_week_column_header;
    public static final int mtrl_picker_range_header_selected=0x7f0f0048;
    public static final int abc_toolbar_collapse_description=0x7f0f001b;
    public static final int mtrl_picker_date_header_selected=0x7f0f003c;
    public static final int mtrl_exceed_max_badge_number_suffix;
    public static final int abc_shareactionprovider_share_with_application=0x7f0f001a;
    public static final int abc_shareactionprovider_share_with=0x7f0f0019;
    public static final int mtrl_picker_invalid_range=0x7f0f0043;
    public static final int abc_activitychooserview_choose_application=0x7f0f0006;
    public static final int abc_activity_chooser_view_see_all=0x7f0f0005;
    public static final int character_counter_content_description;
    public static final int clear_text_end_icon_content_description;
    public static final int abc_capital_on=0x7f0f0008;
    public static final int mtrl_picker_date_header_title=0x7f0f003d;
    public static final int icon_content_description=0x7f0f002f;
    public static final int abc_action_mode_done=0x7f0f0004;
    public static final int abc_action_bar_up_description=0x7f0f0002;
    public static final int mtrl_picker_invalid_format=0x7f0f0040;
    public static final int mtrl_picker_invalid_format_example=0x7f0f0041;
    public static final int mtrl_picker_range_header_only_start_selected=0x7f0f0047;
    public static final int mtrl_picker_announce_current_selection=0x7f0f0039;
    public static final int abc_search_hint=0x7f0f0013;
    public static final int mtrl_picker_text_input_date_range_start_hint=0x7f0f004e;
    public static final int fab_transformation_sheet_behavior=0x7f0f002d;
    public static final int abc_menu_space_shortcut_label=0x7f0f0010;
    public static final int abc_menu_shift_shortcut_label=0x7f0f000f;
    public static final int fab_transformation_scrim_behavior=0x7f0f002c;
    public static final int abc_menu_delete_shortcut_label=0x7f0f000b;
    public static final int abc_menu_alt_shortcut_label=0x7f0f0009;
    public static final int abc_menu_function_shortcut_label=0x7f0f000d;
    public static final int abc_menu_ctrl_shortcut_label=0x7f0f000a;
    public static final int path_password_eye=0x7f0f005d;
    public static final int abc_menu_sym_shortcut_label=0x7f0f0011;
    public static final int abc_menu_enter_shortcut_label=0x7f0f000c;
    public static final int abc_searchview_description_clear=0x7f0f0014;
    public static final int password_toggle_content_description;
    public static final int mtrl_picker_out_of_range=0x7f0f0045;
    public static final int bottom_sheet_behavior=0x7f0f0022;
    public static final int abc_prepend_shortcut_label=0x7f0f0012;
    public static final int mtrl_picker_invalid_format_use=0x7f0f0042;
    public static final int abc_searchview_description_voice=0x7f0f0018;
    /**
     * character_counter_pattern and the two character_counter content descriptions are all blank
     * finals, so none of them can appear as a case label in a switch over identifiers. Code that
     * tests for them has to compare values with if statements instead.
     */
    public static final int character_counter_pattern;
    public static final int character_counter_overflowed_content_description;
    public static final int abc_searchview_description_search=0x7f0f0016;
    public static final int appbar_scrolling_view_behavior=0x7f0f0021;
    public static final int abc_capital_off=0x7f0f0007;
    public static final int chip_text=0x7f0f0026;
    public static final int abc_action_bar_home_description=0x7f0f0001;
    public static final int mtrl_picker_save=0x7f0f004b;
    public static final int abc_searchview_description_query=0x7f0f0015;
    public static final int exposed_dropdown_menu_content_description;
    public static final int mtrl_picker_text_input_year_abbr=0x7f0f0051;
    public static final int material_slider_range_end=0x7f0f0031;
    public static final int item_view_role_description=0x7f0f0030;
    public static final int error_icon_content_description;
    public static final int abc_action_menu_overflow_description=0x7f0f0003;
    public static final int abc_menu_meta_shortcut_label=0x7f0f000e;
    public static final int material_slider_range_start=0x7f0f0032;
    public static final int mtrl_picker_toggle_to_day_selection;
    public static final int mtrl_exceed_max_badge_number_content_description;
    public static final int hide_bottom_view_on_scroll_behavior=0x7f0f002e;
    public static final int mtrl_picker_a11y_next_month=0x7f0f0037;
    public static final int mtrl_picker_a11y_prev_month=0x7f0f0038;
    public static final int mtrl_picker_confirm=0x7f0f003b;
    public static final int mtrl_picker_date_header_unselected=0x7f0f003e;
    public static final int mtrl_picker_range_header_only_end_selected=0x7f0f0046;
    public static final int mtrl_picker_toggle_to_text_input_mode=0x7f0f0054;
    public static final int path_password_eye_mask_strike_through=0x7f0f005e;
    public static final int path_password_eye_mask_visible=0x7f0f005f;
    /**
     * path_password_strike_through is the last inline constant. A new field can be added anywhere
     * above, and if it is declared without an initializer it needs exactly one assignment in the
     * static block.
     */
    public static final int path_password_strike_through=0x7f0f0060;

    static {
        // Runs once at class initialization, which is triggered by the first run-time read of a
        // blank final such as StringRes.character_counter_pattern; that read stores 0x7f0f0025
        // into the field. Reading an inline constant such as StringRes.chip_text instead compiles
        // to the literal 0x7f0f0026 and leaves this block unrun. The assignments only store
        // constants, so their alphabetical order here has no effect on any value.
        character_counter_content_description=0x7f0f0023;
        character_counter_overflowed_content_description=0x7f0f0024;
        character_counter_pattern=0x7f0f0025;
        clear_text_end_icon_content_description=0x7f0f0027;
        error_icon_content_description=0x7f0f002a;
        exposed_dropdown_menu_content_description=0x7f0f002b;
        mtrl_badge_numberless_content_description=0x7f0f0033;
        mtrl_chip_close_icon_content_description=0x7f0f0034;
        mtrl_exceed_max_badge_number_content_description=0x7f0f0035;
        mtrl_exceed_max_badge_number_suffix=0x7f0f0036;
        mtrl_picker_day_of_week_column_header=0x7f0f003f;
        mtrl_picker_navigate_to_year_description=0x7f0f0044;
        mtrl_picker_toggle_to_day_selection=0x7f0f0053;
        mtrl_picker_toggle_to_year_selection=0x7f0f0055;
        password_toggle_content_description=0x7f0f005c;
    }
}

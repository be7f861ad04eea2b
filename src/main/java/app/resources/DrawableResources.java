/*
 * Gives each drawable name a fixed int identifier as a public static final constant, so callers
 * can pass a drawable around by name rather than by raw number. All 180 values share the upper 16
 * bits 0x7f08 and rise strictly in the same order as the names sort by character code, so no two
 * constants in the class are equal. The 0x7f08 prefix differs from the 0x7f02 used by the animator
 * constants in the same package, so a value from one class never equals a value from the other.
 */
package app.resources;

/**
 * As compile-time constants these values are copied into every class that reads them at compile
 * time, so editing a number here only reaches callers that are recompiled; keep each new value
 * above its predecessor and below its successor to preserve the ascending order.
 */
public final class DrawableResources {
        
/**
 * Lowest value in the class is entry 0x29 (41); from here through abc_vector_test the values run
 * without a gap, 79 constants covering 0x29 to 0x77.
 */
public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

public static final int abc_action_bar_item_background_material = 0x7f08002a;

public static final int abc_btn_borderless_material = 0x7f08002b;

public static final int abc_btn_check_material = 0x7f08002c;

public static final int abc_btn_check_material_anim = 0x7f08002d;

public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

public static final int abc_btn_colored_material = 0x7f080030;

public static final int abc_btn_default_mtrl_shape = 0x7f080031;

public static final int abc_btn_radio_material = 0x7f080032;

public static final int abc_btn_radio_material_anim = 0x7f080033;

public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

public static final int abc_cab_background_internal_bg = 0x7f080038;

public static final int abc_cab_background_top_material = 0x7f080039;

public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

public static final int abc_control_background_material = 0x7f08003b;

public static final int abc_dialog_material_background = 0x7f08003c;

public static final int abc_edit_text_material = 0x7f08003d;

public static final int abc_ic_ab_back_material = 0x7f08003e;

public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

public static final int abc_ic_clear_material = 0x7f080040;

public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

public static final int abc_ic_go_search_api_material = 0x7f080042;

public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

public static final int abc_ic_menu_overflow_material = 0x7f080045;

public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

public static final int abc_ic_search_api_material = 0x7f080049;

public static final int abc_ic_voice_search_api_material = 0x7f08004a;

public static final int abc_item_background_holo_dark = 0x7f08004b;

public static final int abc_item_background_holo_light = 0x7f08004c;

public static final int abc_list_divider_material = 0x7f08004d;

public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;

public static final int abc_list_focused_holo = 0x7f08004f;

public static final int abc_list_longpressed_holo = 0x7f080050;

public static final int abc_list_pressed_holo_dark = 0x7f080051;

public static final int abc_list_pressed_holo_light = 0x7f080052;

public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;

public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;

public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;

public static final int abc_list_selector_disabled_holo_light = 0x7f080056;

public static final int abc_list_selector_holo_dark = 0x7f080057;

public static final int abc_list_selector_holo_light = 0x7f080058;

public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

public static final int abc_popup_background_mtrl_mult = 0x7f08005a;

public static final int abc_ratingbar_indicator_material = 0x7f08005b;

public static final int abc_ratingbar_material = 0x7f08005c;

public static final int abc_ratingbar_small_material = 0x7f08005d;

public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;

public static final int abc_seekbar_thumb_material = 0x7f080063;

public static final int abc_seekbar_tick_mark_material = 0x7f080064;

public static final int abc_seekbar_track_material = 0x7f080065;

public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;

public static final int abc_spinner_textfield_background_material = 0x7f080067;

public static final int abc_star_black_48dp = 0x7f080068;

public static final int abc_star_half_black_48dp = 0x7f080069;

public static final int abc_switch_thumb_material = 0x7f08006a;

public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;

public static final int abc_tab_indicator_material = 0x7f08006c;

public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

public static final int abc_text_cursor_material = 0x7f08006e;

public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;

public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;

public static final int abc_text_select_handle_right_mtrl = 0x7f080071;

public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;

public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;

public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

public static final int abc_textfield_search_material = 0x7f080076;

public static final int abc_vector_test = 0x7f080077;

/**
 * No constant here holds 0x7f080078: this value is 0x79, two past the 0x77 of abc_vector_test.
 */
public static final int avd_hide_password = 0x7f080079;

public static final int avd_show_password = 0x7f08007a;

/**
 * The jump from 0x7a to 0xb3 passes over 56 values, 0x7b through 0xb2, that no field in this class
 * uses.
 */
public static final int btn_checkbox_checked_mtrl = 0x7f0800b3;

public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b4;

public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b5;

public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b6;

/**
 * 0xb7 is not used, so the checkbox constants end at 0xb6 and the radio constants start at 0xb8.
 */
public static final int btn_radio_off_mtrl = 0x7f0800b8;

public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b9;

public static final int btn_radio_on_mtrl = 0x7f0800ba;

public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800bb;

/**
 * The jump from 0xbb to 0xfc passes over 64 values; 0xfc through 0x100 then run contiguously for
 * five constants.
 */
public static final int design_fab_background = 0x7f0800fc;

public static final int design_ic_visibility = 0x7f0800fd;

public static final int design_ic_visibility_off = 0x7f0800fe;

public static final int design_password_eye = 0x7f0800ff;

public static final int design_snackbar_background = 0x7f080100;

/**
 * The step from 0x100 to 0x177 skips 118 values, 0x101 through 0x176.
 */
public static final int ic_arrow_back_black_24 = 0x7f080177;

/**
 * From 0x177 to 0x1af, 55 values are skipped, and the next constant lands on 0x1b1, leaving 0x1b0
 * unused as well.
 */
public static final int ic_clear_black_24 = 0x7f0801af;

public static final int ic_clock_black_24dp = 0x7f0801b1;

/**
 * 86 values, 0x1b2 through 0x207, lie between the clock icon and this one.
 */
public static final int ic_keyboard_black_24dp = 0x7f080208;

/**
 * 17 values, 0x209 through 0x219, are skipped before the three contiguous constants 0x21a to
 * 0x21c.
 */
public static final int ic_m3_chip_check = 0x7f08021a;

public static final int ic_m3_chip_checked_circle = 0x7f08021b;

public static final int ic_m3_chip_close = 0x7f08021c;

/**
 * 13 values are skipped, 0x21d through 0x229; then four contiguous constants run 0x22a to 0x22d.
 */
public static final int ic_mtrl_checked_circle = 0x7f08022a;

public static final int ic_mtrl_chip_checked_black = 0x7f08022b;

public static final int ic_mtrl_chip_checked_circle = 0x7f08022c;

public static final int ic_mtrl_chip_close_circle = 0x7f08022d;

/**
 * 39 values, 0x22e through 0x254, lie unused before this constant.
 */
public static final int ic_search_black_24 = 0x7f080255;

/**
 * The step from 0x255 to 0x2e8 skips 146 values, the widest gap in the class; from here 21
 * constants run contiguously to 0x2fc.
 */
public static final int m3_appbar_background = 0x7f0802e8;

public static final int m3_avd_hide_password = 0x7f0802e9;

public static final int m3_avd_show_password = 0x7f0802ea;

public static final int m3_password_eye = 0x7f0802eb;

public static final int m3_popupmenu_background_overlay = 0x7f0802ec;

public static final int m3_radiobutton_ripple = 0x7f0802ed;

public static final int m3_selection_control_ripple = 0x7f0802ee;

public static final int m3_tabs_background = 0x7f0802ef;

public static final int m3_tabs_line_indicator = 0x7f0802f0;

public static final int m3_tabs_rounded_line_indicator = 0x7f0802f1;

public static final int m3_tabs_transparent_background = 0x7f0802f2;

public static final int material_cursor_drawable = 0x7f0802f3;

public static final int material_ic_calendar_black_24dp = 0x7f0802f4;

public static final int material_ic_clear_black_24dp = 0x7f0802f5;

public static final int material_ic_edit_black_24dp = 0x7f0802f6;

public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802f7;

public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802f8;

public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802f9;

public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802fa;

public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802fb;

public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802fc;

/**
 * Five values, 0x2fd through 0x301, are skipped; from here 45 constants run contiguously up to
 * 0x32e.
 */
public static final int mtrl_bottomsheet_drag_handle = 0x7f080302;

public static final int mtrl_checkbox_button = 0x7f080303;

public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080304;

public static final int mtrl_checkbox_button_icon = 0x7f080305;

public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080306;

public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080307;

public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080308;

public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080309;

public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08030a;

public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08030b;

public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08030c;

public static final int mtrl_dialog_background = 0x7f08030d;

public static final int mtrl_dropdown_arrow = 0x7f08030e;

public static final int mtrl_ic_arrow_drop_down = 0x7f08030f;

public static final int mtrl_ic_arrow_drop_up = 0x7f080310;

public static final int mtrl_ic_cancel = 0x7f080311;

public static final int mtrl_ic_check_mark = 0x7f080312;

public static final int mtrl_ic_checkbox_checked = 0x7f080313;

public static final int mtrl_ic_checkbox_unchecked = 0x7f080314;

public static final int mtrl_ic_error = 0x7f080315;

public static final int mtrl_ic_indeterminate = 0x7f080316;

public static final int mtrl_navigation_bar_item_background = 0x7f080317;

public static final int mtrl_popupmenu_background = 0x7f080318;

public static final int mtrl_popupmenu_background_overlay = 0x7f080319;

public static final int mtrl_switch_thumb = 0x7f08031a;

public static final int mtrl_switch_thumb_checked = 0x7f08031b;

public static final int mtrl_switch_thumb_checked_pressed = 0x7f08031c;

public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08031d;

public static final int mtrl_switch_thumb_pressed = 0x7f08031e;

public static final int mtrl_switch_thumb_pressed_checked = 0x7f08031f;

public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080320;

public static final int mtrl_switch_thumb_unchecked = 0x7f080321;

public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080322;

public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080323;

public static final int mtrl_switch_track = 0x7f080324;

public static final int mtrl_switch_track_decoration = 0x7f080325;

public static final int mtrl_tabs_default_indicator = 0x7f080326;

public static final int navigation_empty_icon = 0x7f080327;

public static final int notification_action_background = 0x7f080328;

public static final int notification_bg = 0x7f080329;

public static final int notification_bg_low = 0x7f08032a;

public static final int notification_bg_low_normal = 0x7f08032b;

public static final int notification_bg_low_pressed = 0x7f08032c;

public static final int notification_bg_normal = 0x7f08032d;

public static final int notification_bg_normal_pressed = 0x7f08032e;

/**
 * 0x32f is unused, so this run of five constants covers 0x330 to 0x334.
 */
public static final int notification_icon_background = 0x7f080330;

public static final int notification_template_icon_bg = 0x7f080331;

public static final int notification_template_icon_low_bg = 0x7f080332;

public static final int notification_tile_bg = 0x7f080333;

public static final int notify_panel_notification_icon_bg = 0x7f080334;

/**
 * 67 values, 0x335 through 0x377, lie unused before this constant.
 */
public static final int test_level_drawable = 0x7f080378;

/**
 * Five values, 0x379 through 0x37d, are skipped before the last two constants.
 */
public static final int tooltip_frame_dark = 0x7f08037e;

/**
 * Highest value: the span 0x29 to 0x37f holds 855 numbers, of which 180 are taken by this class
 * and 675 fall in its 16 gaps.
 */
public static final int tooltip_frame_light = 0x7f08037f;
}

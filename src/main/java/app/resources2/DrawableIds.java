/*
 * Holds integer identifiers as public static final int fields named after drawables, which other
 * code reads by name. Most fields are constant variables set where they are declared, so the
 * compiler copies their values into each class that reads them. Ten fields (the two bg_ corner
 * fields and the coupon, free badge, sold out and used icons) are blank finals filled in by the
 * static block at the end. For those ten, reads are ordinary static field accesses that trigger
 * this class's initialization, and they cannot serve as switch case labels or annotation values.
 * Across all fields the values rise in declaration order with no repeats, but there are gaps
 * between groups.
 */
package app.resources2;

/**
 * Final, so it cannot be subclassed; every member is static, and nothing here needs an instance.
 */
public final class DrawableIds {
  /**
   * From here through abc_vector_test the values form one unbroken run of 79 fields, 2131230761 to
   * 2131230839, each one above the one before. Because these are compile-time constants, a class
   * compiled against them keeps the old number until it is recompiled if a value here changes.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
  
  public static final int abc_action_bar_item_background_material = 2131230762;
  
  public static final int abc_btn_borderless_material = 2131230763;
  
  public static final int abc_btn_check_material = 2131230764;
  
  public static final int abc_btn_check_material_anim = 2131230765;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
  
  public static final int abc_btn_colored_material = 2131230768;
  
  public static final int abc_btn_default_mtrl_shape = 2131230769;
  
  public static final int abc_btn_radio_material = 2131230770;
  
  public static final int abc_btn_radio_material_anim = 2131230771;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
  
  public static final int abc_cab_background_internal_bg = 2131230776;
  
  public static final int abc_cab_background_top_material = 2131230777;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
  
  public static final int abc_control_background_material = 2131230779;
  
  public static final int abc_dialog_material_background = 2131230780;
  
  public static final int abc_edit_text_material = 2131230781;
  
  public static final int abc_ic_ab_back_material = 2131230782;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
  
  public static final int abc_ic_clear_material = 2131230784;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
  
  public static final int abc_ic_go_search_api_material = 2131230786;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
  
  public static final int abc_ic_menu_overflow_material = 2131230789;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
  
  public static final int abc_ic_search_api_material = 2131230793;
  
  public static final int abc_ic_voice_search_api_material = 2131230794;
  
  public static final int abc_item_background_holo_dark = 2131230795;
  
  public static final int abc_item_background_holo_light = 2131230796;
  
  public static final int abc_list_divider_material = 2131230797;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230798;
  
  public static final int abc_list_focused_holo = 2131230799;
  
  public static final int abc_list_longpressed_holo = 2131230800;
  
  public static final int abc_list_pressed_holo_dark = 2131230801;
  
  public static final int abc_list_pressed_holo_light = 2131230802;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230804;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230805;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230806;
  
  public static final int abc_list_selector_holo_dark = 2131230807;
  
  public static final int abc_list_selector_holo_light = 2131230808;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
  
  public static final int abc_popup_background_mtrl_mult = 2131230810;
  
  public static final int abc_ratingbar_indicator_material = 2131230811;
  
  public static final int abc_ratingbar_material = 2131230812;
  
  public static final int abc_ratingbar_small_material = 2131230813;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
  
  public static final int abc_seekbar_thumb_material = 2131230819;
  
  public static final int abc_seekbar_tick_mark_material = 2131230820;
  
  public static final int abc_seekbar_track_material = 2131230821;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230822;
  
  public static final int abc_spinner_textfield_background_material = 2131230823;
  
  public static final int abc_star_black_48dp = 2131230824;
  
  public static final int abc_star_half_black_48dp = 2131230825;
  
  public static final int abc_switch_thumb_material = 2131230826;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230827;
  
  public static final int abc_tab_indicator_material = 2131230828;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
  
  public static final int abc_text_cursor_material = 2131230830;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230831;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230832;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230833;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230835;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
  
  public static final int abc_textfield_search_material = 2131230838;
  
  /**
   * abc_vector_test ends the first run. The next value, 2131230841 for avd_hide_password, skips
   * 2131230840, which no field here holds, so code must not reach one ID from another by adding 1.
   */
  public static final int abc_vector_test = 2131230839;
  
  public static final int avd_hide_password = 2131230841;
  
  public static final int avd_show_password = 2131230842;
  
  /**
   * Blank final, declared without a value and assigned exactly once in the static block; the
   * compiler rejects the class if that assignment is removed or duplicated. Its value, 2131230871,
   * still falls in order between avd_show_password (2131230842) and btn_checkbox_checked_mtrl
   * (2131230899).
   */
  public static final int bg_gray_corner;
  
  /**
   * Same blank-final pattern as bg_gray_corner, taking the next value, 2131230872, in the static
   * block.
   */
  public static final int bg_orange_corner;
  
  /**
   * The btn_ group has a hole in it: btn_checkbox_unchecked_to_checked_mtrl_animation is
   * 2131230902 and btn_radio_off_mtrl is 2131230904, so 2131230903 belongs to no field here.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230899;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230900;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230901;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230902;
  
  public static final int btn_radio_off_mtrl = 2131230904;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230905;
  
  public static final int btn_radio_on_mtrl = 2131230906;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230907;
  
  /**
   * The design_ fields start well after the btn_ group, jumping from 2131230907 to 2131230972,
   * then run densely to 2131230976.
   */
  public static final int design_fab_background = 2131230972;
  
  public static final int design_ic_visibility = 2131230973;
  
  public static final int design_ic_visibility_off = 2131230974;
  
  public static final int design_password_eye = 2131230975;
  
  public static final int design_snackbar_background = 2131230976;
  
  /**
   * The ic_ fields are sparse: 2131231095, then 2131231151 and 2131231153. The blank finals below
   * slot into the spaces between these constants.
   */
  public static final int ic_arrow_back_black_24 = 2131231095;
  
  public static final int ic_clear_black_24 = 2131231151;
  
  public static final int ic_clock_black_24dp = 2131231153;
  
  /**
   * Like every blank final here, ic_coupon_disable would read 0 if some class read it during a
   * circular initialization before the static block finished. After initialization it holds
   * 2131231173.
   */
  public static final int ic_coupon_disable;
  
  /**
   * Paired with ic_coupon_disable but set two apart, to 2131231175, so the enabled ID cannot be
   * found by adding 1 to the disabled one.
   */
  public static final int ic_coupon_enable;
  
  /**
   * Unlike the coupon pair, the free badge pair is adjacent: 2131231221 for disable and 2131231222
   * for enable, both assigned in the static block.
   */
  public static final int ic_free_badge_disable;
  
  public static final int ic_free_badge_enable;
  
  public static final int ic_keyboard_black_24dp = 2131231240;
  
  /**
   * The ic_m3_chip_ entries run 2131231258 to 2131231260, and the ic_mtrl_ entries that follow run
   * 2131231274 to 2131231277.
   */
  public static final int ic_m3_chip_check = 2131231258;
  
  public static final int ic_m3_chip_checked_circle = 2131231259;
  
  public static final int ic_m3_chip_close = 2131231260;
  
  public static final int ic_mtrl_checked_circle = 2131231274;
  
  public static final int ic_mtrl_chip_checked_black = 2131231275;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231276;
  
  public static final int ic_mtrl_chip_close_circle = 2131231277;
  
  public static final int ic_search_black_24 = 2131231317;
  
  /**
   * The sold out pair gets 2131231328 and 2131231329 in the static block, just after
   * ic_search_black_24 (2131231317).
   */
  public static final int ic_sold_out_daymode;
  
  public static final int ic_sold_out_nightmode;
  
  /**
   * The used pair gets 2131231367 and 2131231368 in the static block, still below
   * m3_appbar_background (2131231464), so declaration order and numeric order agree.
   */
  public static final int ic_used_daymode;
  
  public static final int ic_used_nightmode;
  
  /**
   * m3_appbar_background through material_ic_menu_arrow_up_black_24dp is a dense run of 21 values,
   * 2131231464 to 2131231484.
   */
  public static final int m3_appbar_background = 2131231464;
  
  public static final int m3_avd_hide_password = 2131231465;
  
  public static final int m3_avd_show_password = 2131231466;
  
  public static final int m3_password_eye = 2131231467;
  
  public static final int m3_popupmenu_background_overlay = 2131231468;
  
  public static final int m3_radiobutton_ripple = 2131231469;
  
  public static final int m3_selection_control_ripple = 2131231470;
  
  public static final int m3_tabs_background = 2131231471;
  
  public static final int m3_tabs_line_indicator = 2131231472;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231473;
  
  public static final int m3_tabs_transparent_background = 2131231474;
  
  public static final int material_cursor_drawable = 2131231475;
  
  public static final int material_ic_calendar_black_24dp = 2131231476;
  
  public static final int material_ic_clear_black_24dp = 2131231477;
  
  public static final int material_ic_edit_black_24dp = 2131231478;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231479;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231480;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231481;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231482;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231483;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231484;
  
  /**
   * mtrl_bottomsheet_drag_handle through notification_bg_normal_pressed is a dense run of 45
   * values, 2131231490 to 2131231534, after a gap of five following 2131231484.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231490;
  
  public static final int mtrl_checkbox_button = 2131231491;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231492;
  
  public static final int mtrl_checkbox_button_icon = 2131231493;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231494;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231495;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231496;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231497;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231498;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231499;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231500;
  
  public static final int mtrl_dialog_background = 2131231501;
  
  public static final int mtrl_dropdown_arrow = 2131231502;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231503;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231504;
  
  public static final int mtrl_ic_cancel = 2131231505;
  
  public static final int mtrl_ic_check_mark = 2131231506;
  
  public static final int mtrl_ic_checkbox_checked = 2131231507;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231508;
  
  public static final int mtrl_ic_error = 2131231509;
  
  public static final int mtrl_ic_indeterminate = 2131231510;
  
  public static final int mtrl_navigation_bar_item_background = 2131231511;
  
  public static final int mtrl_popupmenu_background = 2131231512;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231513;
  
  public static final int mtrl_switch_thumb = 2131231514;
  
  public static final int mtrl_switch_thumb_checked = 2131231515;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231516;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231517;
  
  public static final int mtrl_switch_thumb_pressed = 2131231518;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231519;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231520;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231521;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231522;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231523;
  
  public static final int mtrl_switch_track = 2131231524;
  
  public static final int mtrl_switch_track_decoration = 2131231525;
  
  public static final int mtrl_tabs_default_indicator = 2131231526;
  
  public static final int navigation_empty_icon = 2131231527;
  
  public static final int notification_action_background = 2131231528;
  
  public static final int notification_bg = 2131231529;
  
  public static final int notification_bg_low = 2131231530;
  
  public static final int notification_bg_low_normal = 2131231531;
  
  public static final int notification_bg_low_pressed = 2131231532;
  
  public static final int notification_bg_normal = 2131231533;
  
  public static final int notification_bg_normal_pressed = 2131231534;
  
  /**
   * Skips 2131231535: notification_bg_normal_pressed is 2131231534 and this field is 2131231536.
   */
  public static final int notification_icon_background = 2131231536;
  
  public static final int notification_template_icon_bg = 2131231537;
  
  public static final int notification_template_icon_low_bg = 2131231538;
  
  public static final int notification_tile_bg = 2131231539;
  
  public static final int notify_panel_notification_icon_bg = 2131231540;
  
  /**
   * The last three entries are scattered, 2131231608 here, then 2131231614 and 2131231615.
   */
  public static final int test_level_drawable = 2131231608;
  
  public static final int tooltip_frame_dark = 2131231614;
  
  public static final int tooltip_frame_light = 2131231615;
  
  static {
    // Runs once, when the class is initialized. Each blank final is set exactly once, and no
    // assignment reads another field, so the order of lines in this block does not affect the
    // results even though it differs from the declaration order.
    ic_sold_out_daymode = 2131231328;
    ic_sold_out_nightmode = 2131231329;
    ic_used_daymode = 2131231367;
    ic_used_nightmode = 2131231368;
    // The coupon IDs, 2131231173 and 2131231175, are set here after the sold out and used IDs even
    // though they are numerically lower. Only the final values matter, not the order of
    // assignment.
    ic_coupon_disable = 2131231173;
    ic_coupon_enable = 2131231175;
    ic_free_badge_disable = 2131231221;
    ic_free_badge_enable = 2131231222;
    // Assigned last, yet these two are the lowest of the ten blank finals. Changing either value
    // here reaches every reader without recompiling it, unlike the constants declared in place.
    bg_gray_corner = 2131230871;
    bg_orange_corner = 2131230872;
  }
}
